/*
 * Extension helpers for files and streams: joining paths, creating a file with its parent
 * directories, copying bytes into a file or stream, and reading only the first line of text.
 * writeBytesTo goes through copyStreamToFile, which calls ensureFileExists before opening the
 * output. The readers wrap the input in BufferedReader and return readLine, which is null on empty
 * input.
 */
package unnamed

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.Reader

/**
 * 将字符串作为子路径解析到当前文件
 *
 * @param path 需要拼接到当前文件路径的子路径片段
 * @return 拼接后的新文件对象
 */
fun File.resolvePath(vararg path: String): File {
    // Example: File("/a").resolvePath("b", "c") gives /a/b/c with a "/" separator; with no
    // arguments the joined child is empty.
    return File(this, path.joinToString(File.separator))
}

/**
 * 将字节数组写入指定文件
 *
 * @param file 输出文件
 * @return 写入文件的字节数
 */
fun ByteArray.writeBytesTo(file: File): Long {
    return ByteArrayInputStream(this).use { inputStream ->
        inputStream.copyStreamToFile(file)
    }
}

/**
 * 将输入流按默认编码读取为文本并返回首行内容
 *
 * @return 文本的第一行，如果输入为空则返回 null
 */
fun InputStream.readStreamAsText(): String? {
    return BufferedReader(InputStreamReader(this)).readFirstLine()
}

fun ByteArray.copyBytesTo(output: OutputStream): Long {
    // Returns the number of bytes copied; the output stream is left open for the caller.
    return ByteArrayInputStream(this).copyTo(output)
}

/**
 * 读取文件文本的第一行
 *
 * @return 文件内容的第一行
 */
fun File.readFileText(): String? {
    return FileInputStream(this).use { inputStream ->
        inputStream.readStreamAsText()
    }
}

fun Reader.readFirstLine(): String? {
    return BufferedReader(this).readLine()
}

fun InputStream.copyStreamToFile(file: File): Long {
    return file.ensureFileExists().outputStream().use { outputStream ->
        copyTo(outputStream)
    }
}

/**
 * 确保文件及其父目录存在
 *
 * @return 存在的文件对象
 */
fun File.ensureFileExists(): File {
    // An existing file or directory is returned untouched, without creating anything.
    if (!exists()) {
        parentFile?.mkdirs()
        createNewFile()
    }
    return this
}
