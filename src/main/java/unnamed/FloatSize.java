/*
 * Holds a mutable width and height, 1 by 1 by default, that setSize overwrites in place and
 * matches compares exactly.
 */
package unnamed;

// 浮点尺寸类
public class FloatSize {

    private float w;
    private float h;

    // 构造器
    public FloatSize(float width, float height) {
        this.w = width;
        this.h = height;
    }

    public FloatSize() {
        this(1.0F, 1.0F);
    }

    // 判断尺寸是否相同
    public boolean matches(float w, float h) {
        // Exact float equality: NaN never matches, and 0.0f matches -0.0f.
        return this.w == w && this.h == h;
    }

    // 获取宽度
    public float getWidth() {
        return this.w;
    }

    // 设置尺寸
    public void setSize(float width, float height) {
        this.w = width;
        this.h = height;
    }

    // 获取高度
    public float getHeight() {
        return this.h;
    }

    @Override
    public String toString() {
        // Yields text such as 2.0x3.5 for width 2 and height 3.5.
        return getWidth()+"x"+getHeight();
    }

}
