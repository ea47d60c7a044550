/*
 * Binds views to a flow that checks a permission, asks for it if needed and then opens an image
 * picker, using the AndroidX Activity Result API. A click first checks the permission through
 * PermissionUtils. If it is missing, the first click shows an explanation view and launches a
 * permission request, and later clicks only show a toast. If it is granted, startImagePicker fires
 * an Intent through a launcher. In bindSelectClick the picked Uri goes through copyUriToFile,
 * which streams the content into a file under filesDir via copyStream and hands the path to the
 * callback. The bind calls register launchers, so they must run before the owner is started.
 */
package com.torrerix.component.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.PermissionUtils

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Calendar

import unnamed.CipherUtil2
import unnamed.PermissionHelper2

/**
 * Stateless singleton: per-binding state lives only in the closures each bind call creates.
 */
object ImageSelectUtil {

    /**
     * 绑定一次性图片选择点击事件
     * @param lifecycleOwner Activity或Fragment
     * @param context 上下文
     * @param view 选择按钮视图
     * @param callback 选择成功后的回调，传递保存到本地的文件路径
     */
    fun bindSelectClick(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        view: View,
        dialogStatement: String,
        permissionView: View?,
        callback: (filePath: String) -> Unit
    ) {
        // One-element array used as a mutable counter captured by the click listener: 0 means no
        // request has been made yet. It becomes 1 after the first request and is never reset, so
        // later clicks without the permission reach only the toast branch.
        val isPermissionGranted = intArrayOf(0)
        // 注册启动活动的结果回调，以处理图片选择结果
        val launcher = if (lifecycleOwner is Fragment) {
            // 如果lifecycleOwner是 Fragment，则使用 Fragment 的 registerForActivityResult
            lifecycleOwner.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == android.app.Activity.RESULT_OK) {
                    // 获取选择的图片数据
                    val data: Intent? = result.data
                    // 解析图片的 Uri
                    val imageUri = data?.data
                    // 隐藏权限提示视图
                    permissionView?.visibility = View.GONE
                    // 如果成功获取到图片 Uri，则将其复制到文件系统并通过回调返回文件路径
                    val savedPath = imageUri?.copyUriToFile(context).orEmpty()
                    // Runs only on RESULT_OK, so a cancelled pick never calls the callback. If the
                    // result has no Uri, orEmpty turns the null into an empty string and the
                    // callback still fires with it.
                    callback(savedPath)
                }
            }
        } else {
            // 如果lifecycleOwner不是 Fragment，则使用 AppCompatActivity 的 registerForActivityResult
            (lifecycleOwner as AppCompatActivity).registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == android.app.Activity.RESULT_OK) {
                    // 解析图片的 Uri
                    val data: Intent? = result.data
                    val imageUri = data?.data
                    // 隐藏权限提示视图
                    permissionView?.visibility = View.GONE
                    // 如果成功获取到图片 Uri，则将其复制到文件系统并通过回调返回文件路径
                    val savedPath = imageUri?.copyUriToFile(context).orEmpty()
                    callback(savedPath)
                }
            }
        }

        // 注册请求权限的回调，以处理权限请求的结果
        val permissionLauncher = if (lifecycleOwner is Fragment) {
            // 如果lifecycleOwner是 Fragment，则使用 Fragment 的 registerForActivityResult
            lifecycleOwner.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                // 隐藏权限提示视图
                permissionView?.visibility = View.GONE
                // The hint view is hidden before either branch, so it disappears whether the user
                // grants or denies.
                if (isGranted) {
                    // 启动图片选择活动
                    startImagePicker(launcher)
                } else {
                    // 显示权限被拒绝的提示信息
                    Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // 如果lifecycleOwner不是 Fragment，则使用 AppCompatActivity 的 registerForActivityResult
            (lifecycleOwner as AppCompatActivity).registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                // 隐藏权限提示视图
                permissionView?.visibility = View.GONE
                if (isGranted) {
                    // 启动图片选择活动
                    startImagePicker(launcher)
                } else {
                    // 显示权限被拒绝的提示信息
                    Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Trace: the first click without the permission moves the counter from 0 to 1, shows the
        // view and requests the permission. If the user denies, the view hides and a toast
        // appears. A second click finds the counter at 1 and only toasts.
        view.setOnClickListener {
            // 根据 Android 版本选择不同的存储权限
            val permissionName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                CipherUtil2.decrypt("")
            } else {
                CipherUtil2.decrypt("")
            }

            if (!PermissionUtils.isGranted(permissionName)) {
                // 如果权限未被授予并且此权限提示是第一次请求
                if (isPermissionGranted[0] == 0) {
                    isPermissionGranted[0]++
                    // 设置权限提示的文本，并显示权限申请视图
                    if (dialogStatement.isNotBlank()){
                        permissionView?.let {
                            (it as TextView).text = dialogStatement
                        }
                    }
                    permissionView?.visibility = View.VISIBLE
                    // 启动请求权限流程
                    permissionLauncher.launch(permissionName)
                } else {
                    // 如果权限已经请求过，并且再次被拒绝，可能需要引导用户到应用设置页面手动授予权限
                    Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                }
            } else {
                // 如果权限已经被授予，直接启动图片选择活动
                startImagePicker(launcher)
            }
        }
    }

    /**
     * 绑定多次性图片选择文本点击事件
     * @param lifecycleOwner Activity或Fragment
     * @param context 上下文
     * @param view 选择按钮视图
     */
    fun bindTextSelectClick(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        view: View,
        launcher: ActivityResultLauncher<Intent>,
        dialogStatement: String,
        permissionView: TextView?
    ) {
        val isPermissionGranted = intArrayOf(0)
        // Held in a var so that the replacement made on the first click with a blank statement is
        // kept for every later click of this binding.
        var permissionText = dialogStatement

        // 使用具体的registerForActivityResult调用
        val permissionLauncher = if (lifecycleOwner is Fragment) {
            // Unlike bindSelectClick, this variant takes a launcher from the caller, so whoever
            // registered that launcher handles the picked image.
            lifecycleOwner.registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                permissionView?.visibility = View.GONE
                if (isGranted) {
                    startImagePicker(launcher)
                } else {
                    Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            (lifecycleOwner as AppCompatActivity).registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
                permissionView?.visibility = View.GONE
                if (isGranted) {
                    startImagePicker(launcher)
                } else {
                    Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                }
            }
        }

        view.setOnClickListener {
            if (permissionText.isBlank()){
                permissionText = CipherUtil2.decrypt("")
            }

            // Unlike bindSelectClick, the permission checked here does not depend on the SDK
            // level.
            val permissionName = CipherUtil2.decrypt("")

            if (!PermissionUtils.isGranted(permissionName)) {
                if (isPermissionGranted[0] == 0) {
                    isPermissionGranted[0]++
                    permissionView?.text = permissionText
                    permissionView?.visibility = View.VISIBLE
                    permissionLauncher.launch(CipherUtil2.decrypt(""))
                } else {
                    Toast.makeText(context, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
                }
            } else {
                startImagePicker(launcher)
            }
        }
    }

    /**
     * 获取存储中的图片：已授权时直接启动图片选择，否则先弹出权限说明并申请权限。
     * @param activity 当前 Activity
     * @param tips 权限说明文本
     * @param launcher 用于启动图片选择活动的 ActivityResultLauncher 实例
     */
    fun getStorageImage(activity: FragmentActivity, tips: String, launcher: ActivityResultLauncher<Intent>) {
        // Uses the same SDK split as bindSelectClick for the check, but leaves the explanation and
        // the request to PermissionHelper2, passing a lambda that starts the picker.
        if (!PermissionUtils.isGranted(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    CipherUtil2.decrypt("")
                } else {
                    CipherUtil2.decrypt("")
                }
            )
        ) {
            PermissionHelper2.requestPermission(activity, CipherUtil2.decrypt(""), tips) {
                startImagePicker(launcher)
            }
        } else {
            startImagePicker(launcher)
        }
    }

    /**
     * 启动图片选择活动。
     * @param launcher 用于启动活动并处理返回结果的 ActivityResultLauncher 实例。
     */
    private fun startImagePicker(launcher: androidx.activity.result.ActivityResultLauncher<Intent>) {
        // Builds the Intent from an action string and sets a MIME type on it. The launcher decides
        // where the result goes.
        val intent = Intent(CipherUtil2.decrypt(""))
        intent.type = CipherUtil2.decrypt("")
        launcher.launch(intent)
    }

    /**
     * 将 Uri 指向的内容复制到应用文件系统中，并返回保存的文件路径。
     * @return String 保存的文件路径。如果无法打开输入流，则返回另一个固定字符串。
     */
    fun Uri.copyUriToFile(context: Context): String {
        // The name is filesDir, a slash, the current epoch milliseconds and a fixed suffix, e.g.
        // time 1000 gives "<filesDir>/1000" plus the suffix. Two copies made in the same
        // millisecond get the same path, and the later FileOutputStream replaces the earlier
        // content.
        val filename = "${context.filesDir}/${Calendar.getInstance().timeInMillis}${CipherUtil2.decrypt("EWoZUMXbFE7b5d7Zmi9ns5sL6PZr7TcBjOK3GlMaXqw=")}"
        val destinationFile = File(filename)
        // openInputStream throws FileNotFoundException when the Uri cannot be opened, and that
        // exception propagates to the caller. A null return instead leads to the fallback string
        // below, and no file is created.
        val inputStream: InputStream? = context.contentResolver.openInputStream(this)
        if (inputStream != null){
            // Creates the file, or truncates it if it already exists.
            val outputStream = FileOutputStream(destinationFile)
            copyStream(inputStream, outputStream)
            // On success copyStream has already closed both streams through its buffered wrappers.
            // After a caught IOException they are still open and these calls close them. In both
            // cases filename is returned, even if the copy was incomplete.
            inputStream.close()
            outputStream.close()
            return filename
        }

        // Reached only when openInputStream returned null.
        return CipherUtil2.decrypt("")
    }

    /**
     * 将输入流的数据复制到输出流中。
     * @param inputStream 输入流，包含要复制的数据。
     * @param outputStream 输出流，将用于存储复制的数据。
     */
    private fun copyStream(inputStream: InputStream, outputStream: OutputStream) {
        // Example: for a 5000-byte stream, reads can come back as 2048, 2048 and 904 bytes, and
        // then -1 ends the loop.
        val buffer = ByteArray(2048) // 使用 2KB 的缓冲区进行读写操作
        val bufferedInputStream = BufferedInputStream(inputStream) // 对输入流进行缓冲处理
        val bufferedOutputStream = BufferedOutputStream(outputStream) // 对输出流进行缓冲处理
        // Any IOException from read, write, flush or close is caught below and only printed, so
        // copyUriToFile never learns of the failure.
        try {
            var count: Int
            do {
                // 从输入流中读取数据到缓冲区，每次最多读取 buffer.size 个字节
                count = bufferedInputStream.read(buffer, 0, buffer.size)
                // 如果读取到的字节数大于 0，则将这些字节写入到输出流中
                if (count > 0) bufferedOutputStream.write(buffer, 0, count)
            } while (count > 0) // 当读取到的字节数小于等于 0 时，表示数据已经读取完毕
            // Flushing before close pushes the last partial chunk held in the BufferedOutputStream
            // down to the FileOutputStream.
            bufferedOutputStream.flush() // 刷新输出流，确保所有数据都已写入
            bufferedOutputStream.close() // 关闭输出流
            bufferedInputStream.close() // 关闭输入流
        } catch (e: IOException) {
            // After this catch the method returns normally with both streams still open.
            e.printStackTrace() // 如果发生 I/O 异常，打印堆栈跟踪
        }
    }
}
