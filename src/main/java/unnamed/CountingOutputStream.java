package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 带计数功能的输出流包装器
 * <p>
 * 在装饰模式基础上增加了字节计数功能，用于统计写入的字节数。
 */
public class CountingOutputStream extends OutputStream {

    // 底层输出流
    private final OutputStream out;

    // 已写入的字节数
    private long count;

    /**
     * 构造函数
     *
     * @param out 底层输出流
     */
    public CountingOutputStream(final OutputStream out) {
        this.out = out;
    }

    /**
     * 获取已写入的字节数
     *
     * @return 字节数
     */
    public long getCount() {
        return this.count;
    }

    /**
     * 关闭输出流
     */
    @Override
    public void close() throws IOException {
        this.out.close();
    }

    /**
     * 刷新缓冲区
     */
    @Override
    public void flush() throws IOException {
        this.out.flush();
    }

    /**
     * 写入单个字节并更新计数
     *
     * @param b 要写入的字节
     */
    @Override
    public void write(int b) throws IOException {
        this.out.write(b);
        this.count++;
    }

    /**
     * 写入字节数组并更新计数
     *
     * @param b   字节数组
     * @param off 起始位置
     * @param len 写入长度
     */
    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        this.out.write(b, off, len);
        this.count += len;
    }
}
