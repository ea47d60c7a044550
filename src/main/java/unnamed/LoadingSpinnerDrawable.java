/*
 * Draws a twelve-spoke loading spinner that turns in 30-degree steps. start registers this
 * drawable as the update listener of an endless linear animator. Each update snaps the value into
 * rotationAngle and invalidates. draw rotates the canvas by that angle and stamps one cached spoke
 * path twelve times around the centre, using the inherited paint. The path is rebuilt only when
 * the bounds change size.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

/**
 * 一个自定义Drawable，用于显示旋转的加载动画。
 */
public class LoadingSpinnerDrawable extends LoadingDrawableBase implements Animatable, ValueAnimator.AnimatorUpdateListener {
  
  // 记录上次绘制时的宽度和高度，用于优化重绘逻辑（宽高变化时才重新生成路径）
  public int lastWidth = 0;
  /**
   * Both start at 0, so the first draw builds the path unless the bounds are 0 by 0; in that case
   * the empty path is kept and nothing visible is drawn.
   */
  public int lastHeight = 0;
  
  // 记录当前旋转角度，用于控制整个动画的旋转效果
  public int rotationAngle = 0;
  
  // 存储加载动画中每个辐条的路径对象，用于复用
  public Path spokePath = new Path();
  
  // 动画控制器，负责驱动动画效果
  public ValueAnimator animator;
  
  /**
   * 构造函数，初始化动画参数
   */
  public LoadingSpinnerDrawable() {
    // The animator below sweeps from 30 to 3600 in 10 s, about 357 per second. Snapped to
    // multiples of 30, that is just under one turn per second, one jump roughly every 84 ms.
    super();
    
    // 创建一个从30到3600的整数值动画
    animator = ValueAnimator.ofInt(30, 3600);
    // 设置动画持续时间为10秒
    animator.setDuration(10000);
    // 设置线性插值器，使动画匀速进行
    animator.setInterpolator(new LinearInterpolator());
    // 设置无限循环动画
    animator.setRepeatCount(ValueAnimator.INFINITE);
    // 设置重复模式为从头开始
    animator.setRepeatMode(ValueAnimator.RESTART);
  }
  
  /**
   * 重写draw方法，实现加载动画的绘制逻辑
   * @param canvas 用于绘制的画布
   */
  @Override
  public void draw(@NonNull Canvas canvas) {
    // 获取当前Drawable的边界矩形
    Rect bounds = getBounds();
    // 计算当前宽度和高度
    int width = bounds.width();
    // For width 100, barWidth is 5 and the spoke spans x 75 to 95, with round caps of radius 5,
    // centred on height / 2; any width under 40 gives barWidth 1.
    int height = bounds.height();
    
    // 计算每个辐条的宽度（至少为1像素）
    int barWidth = Math.max(1, width / 20);
    
    // 检查宽度或高度是否发生变化，如果是则重新生成路径
    if (lastWidth != width || lastHeight != height) {
      // 重置路径以便重新构建
      spokePath.reset();
      
      // 添加右侧圆形端点
      spokePath.addCircle(width - barWidth, height / 2, barWidth, Path.Direction.CW);
      
      // 添加中间长条
      spokePath.addRect(width - barWidth * 5, height / 2 - barWidth,
              width - barWidth, height / 2 + barWidth, Path.Direction.CW);
      
      // 添加左侧圆形端点
      spokePath.addCircle(width - barWidth * 5, height / 2, barWidth, Path.Direction.CW);
      
      // 更新最后记录的宽高
      lastWidth = width;
      // The loop below rotates before each draw, so spoke i lands at rotationAngle + 30 × (i + 1).
      // Because the angle is a multiple of 30, the spokes keep the same twelve slots.
      lastHeight = height;
    }
    
    // 保存当前Canvas状态
    canvas.save();
    // 围绕中心点旋转Canvas，实现旋转效果
    canvas.rotate((float)rotationAngle, (float)(width / 2), (float)(height / 2));
    
    // 绘制12个辐条，每个辐条有不同的透明度和旋转角度
    for(int i = 0; i < 12; ++i) {
      // 透明度随序号递增
      paint.setAlpha((i + 5) * 17);
      // 每个辐条比前一个旋转30度（12份圆圈）
      canvas.rotate(30.0F, (float)(width / 2), (float)(height / 2));
      // 绘制当前辐条
      canvas.drawPath(spokePath, paint);
    }
    
    // 恢复Canvas到之前的状态
    canvas.restore();
  }
  
  /**
   * 检查动画是否正在运行
   * @return 如果动画正在运行返回true，否则返回false
   */
  @Override
  public boolean isRunning() {
    // start adds the listener only while the animator is idle, and stop removes every listener, so
    // repeated start calls never register this drawable twice.
    return animator.isRunning();
  }
  
  /**
   * 动画更新回调，每帧被调用以更新动画状态
   * @param animation 表示当前动画的对象
   */
  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    // 获取当前动画值并转换为整数
    Integer value = (Integer)animation.getAnimatedValue();
    // 计算旋转角度（每隔30度移动一次）
    rotationAngle = value / 30 * 30;
    // 标记Drawable需要重绘
    invalidateSelf();
  }
  
  /**
   * 开始动画
   */
  @Override
  public void start() {
    // 如果动画没有运行，则启动它
    if (!animator.isRunning()) {
      // 添加更新监听器
      animator.addUpdateListener(this);
      // 启动动画
      animator.start();
    }
  }
  
  /**
   * 停止动画
   */
  @Override
  public void stop() {
    // 如果动画正在运行，则停止它并清理资源
    if (animator.isRunning()) {
      // 移除所有监听器
      animator.removeAllListeners();
      // 移除所有更新监听器
      animator.removeAllUpdateListeners();
      // 取消动画
      animator.cancel();
    }
  }
}
