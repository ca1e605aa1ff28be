/*
 * Collects stateless helpers for unit conversion, bitmap shaping and capture, relative-time and
 * Chinese-numeral text, version and number formatting, QR decoding, soft-keyboard handling, and
 * saving files or images to storage. The only shared state is the three numeral tables, which
 * numberToChinese reads and passes through sectionTrans. Helpers without a Context parameter take
 * resources or system services from GlobalApplication.getInstance(). Image saving runs in two
 * stages: a Glide request (saveImgToLocal, saveImgToGaussian, downloadImgToGallery, downloadFile)
 * loads the data, and its callback passes the result to saveToSDCard, saveImageToGallery or
 * saveFile. Those write either to an "ads" folder under the app's external files directory or to
 * MediaStore.
 */
package com.mitano.m2m.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Display
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import app.glide.GlideHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.mitano.m2m.GlobalApplication
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.bumptech.glide.load.MultiTransformation
import blur.GaussianBlur

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.math.abs

object BaseUtils {

    /**
     * Chinese digit characters for 0 to 9, indexed by digit value.
     */
    private val nums = arrayOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九")
    /**
     * Position units inside one four-digit section (ones, tens, hundreds, thousands). Index 0 is
     * empty because the ones place has no unit.
     */
    private val pos_units = arrayOf("", "十", "百", "千")
    /**
     * Weights for successive groups of four digits. count in numberToChinese indexes this array,
     * so numbers at or above the third group go past its end.
     */
    private val weight_units = arrayOf("", "万", "亿")

    /**
     * Converts the window width from pixels to dp, rounded to the nearest whole value through
     * px2dip.
     */
    fun getScreenWidthDp(context: Context): Int {
        return px2dip(context.resources.displayMetrics.widthPixels.toFloat(), context)
    }

    /**
     * Reads the width from the application context's display metrics rather than the caller's, so
     * the result is always in raw pixels.
     */
    fun getScreenWidth(context: Context): Int {
        return context.applicationContext.resources.displayMetrics.widthPixels
    }

    fun getScreenHeightDp(context: Context): Int {
        return px2dip(context.resources.displayMetrics.heightPixels.toFloat(), context)
    }

    /**
     * Adding 0.5 before truncation rounds positive results to the nearest integer. At density 3.0,
     * 100 px gives 33.33 + 0.5 = 33.83, which becomes 33.
     */
    fun px2dp(pxValue: Float, context: Context): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * Uses scaledDensity, so the user's font-size setting affects the result, unlike the dp
     * conversions.
     */
    fun px2sp(pxValue: Float, context: Context): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (pxValue / fontScale + 0.5f).toInt()
    }

    /**
     * Rounds to the nearest pixel. At scaledDensity 3.0, 14 sp gives 42.5, which becomes 42.
     */
    fun sp2px(spValue: Float, context: Context): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    /**
     * The Float return keeps fractions that the Float-to-Int overload above rounds away.
     */
    fun px2sp(size: Int, context: Context): Float {
        // Divides by the scaled density, so size comes back in sp as a Float.
        return size.toFloat() / context.resources.displayMetrics.scaledDensity
    }

    /**
     * Returns the unrounded pixel value from TypedValue.applyDimension. It matches sp2px(Float)
     * apart from the 0.5 rounding and the truncation there.
     */
    fun sp2px(size: Int, context: Context): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, size.toFloat(), context.resources
                .displayMetrics
        )
    }

    /**
     * Truncates rather than rounds. At density 2.625, 1 dp gives 2.625 and returns 2, while Dp2px
     * returns 3 for the same input.
     */
    fun dp2px(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), GlobalApplication.getInstance()
                .resources.displayMetrics
        ).toInt()
    }

    /**
     * Keeps the fractional pixel value, for drawing code that works in floats.
     */
    fun dp2px(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            GlobalApplication.getInstance().resources.displayMetrics
        )
    }

    /**
     * Same truncating conversion as dp2px(Int), but it uses the given context's metrics instead of
     * the application's.
     */
    fun dp2px(dp: Int, context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
        ).toInt()
    }

    /**
     * Rounds to the nearest pixel using the application's density.
     */
    fun Dp2px(dp: Float): Int {
        val scale = GlobalApplication.getInstance().resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    fun dip2px(dipValue: Float, context: Context): Int {
        val scale = context.resources.displayMetrics.density
        return (dipValue * scale + 0.5f).toInt()
    }

    /**
     * Same formula as px2dp. getScreenWidthDp and getScreenHeightDp go through this one.
     */
    fun px2dip(pxValue: Float, context: Context): Int {
        val scale = context.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * Rounds all four corners, then half picks a side to crop off, so only the opposite corners
     * stay rounded. With width 100, roundPixels 10 and half 0, the result is 90 px wide starting
     * at x=0, which cuts off the right corners. Any half other than 0 to 3 returns the fully
     * rounded bitmap. roundPixels must be smaller than the cropped dimension or createBitmap
     * throws.
     */
    fun getRoundCornerImage(
        bitmap: Bitmap,
        roundPixels: Int,
        half: Int
    ): Bitmap {
        val width = bitmap.width
        var height = bitmap.height
        // A fresh ARGB_8888 canvas provides the transparent background that the SRC_IN mode needs
        // outside the rounded shape.
        var output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        val rect = Rect(0, 0, width, height)
        val rectF = RectF(rect)
        paint.isAntiAlias = true
        canvas.drawRoundRect(rectF, roundPixels.toFloat(), roundPixels.toFloat(), paint)
        // SRC_IN keeps source pixels only where the rounded rectangle was already drawn, so the
        // bitmap is clipped to that shape. That is why the shape must be drawn before the bitmap.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, null, rect, paint)
        // Values 0 and 1 crop roundPixels from the right or left edge. Values 2 and 3 crop from
        // the bottom or top.
        if (half == 0) {
            output = Bitmap.createBitmap(output, 0, 0, width - roundPixels, height)

        } else if (half == 1) {
            output = Bitmap.createBitmap(output, roundPixels, 0, width - roundPixels, height)

        } else if (half == 2) {
            output = Bitmap.createBitmap(output, 0, 0, width, height - roundPixels)

        } else if (half == 3) {
            output = Bitmap.createBitmap(output, 0, roundPixels, width, height - roundPixels)
        }
        return output
    }

    /**
     * Returns whole epoch seconds and returns 0 for a null date. Integer division truncates, so
     * 1999 ms becomes 1.
     */
    fun getSecondTimestampTwo(date: Date?): Int {
        if (null == date) {
            return 0
        }
        val seconds: String = (date.time / 1000).toString()
        return seconds.toInt()
    }

    /**
     * The absolute difference means a future time reads the same way as a past one. 90 minutes is
     * 5,400,000 ms, which lands in the hour band and gives hours = 1. Fifty hours gives 2 in the
     * day band. Under 30 seconds returns "刚刚". From 30 to 59 seconds returns the fixed "45秒前" text
     * whatever the exact count.
     */
    fun showTime(ctime: Date?, format: String?): String {
        if (null == ctime) {
            return ""
        }
        var timeConsuming = System.currentTimeMillis() - ctime.time
        timeConsuming = abs(timeConsuming)
        when {
            timeConsuming < 1000 * 60 -> {
                val seconds = timeConsuming / 1000
                return if (seconds < 30) "刚刚" else "45秒前"
            }
            timeConsuming in (1000 * 60)..(1000 * 60 * 60 - 1) -> {
                val minutes = timeConsuming / (1000 * 60)
                return minutes.toString() + "分钟前"
            }
            timeConsuming in (1000 * 60 * 60)..(1000 * 60 * 60 * 24 - 1) -> {
                val hours = timeConsuming / (1000 * 60 * 60)
                return hours.toString() + "小时前"
            }
            // This band and the three above it cover every non-negative difference between them,
            // so the else branch below is never selected.
            timeConsuming >= 1000 * 60 * 60 * 24 -> {
                //大于一天
                val days = timeConsuming / (1000 * 60 * 60 * 24)
                return days.toString() + "天前"
            }
            else -> {
                val dataFormat = SimpleDateFormat("MM-dd HH:mm")
                return dataFormat.format(ctime).toString()
            }
        }
    }

    /**
     * A new SimpleDateFormat is built on each call, using the device's default time zone.
     */
    fun getDate(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return sdf.format(Date(System.currentTimeMillis()))
    }

    fun getDateDay(): Int {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val now = sdf.format(Date(System.currentTimeMillis()))
        // Characters 8 and 9 of the yyyy-MM-dd pattern are the dd field, so this returns the day
        // of the month, from 1 to 31.
        return now.substring(8, 10).toInt()
    }

    //unicode转中文
    fun unicodeToCn(unicode: String): String {
        /** 以 \ u 分割，因为java注释也能识别unicode，因此中间加了一个空格  */
        val strs =
            Pattern.compile("\\\\u").split(unicode)
        var returnStr = ""
        // 由于unicode字符串以 \ u 开头，因此分割出的第一个字符是""。
        for (i in 1 until strs.size) {
            returnStr += strs[i].toInt(16).toChar()
        }
        return returnStr
    }

    fun decodeUnicode(unicode: String): String {
        val list: MutableList<String> = ArrayList()
        val matcher = Pattern.compile("\\\\u[0-9,a-f,A-F]{4}").matcher(unicode)
        while (matcher.find()) {
            list.add(matcher.group())
        }
        var result = unicode
        for (i in 0 until list.size) {
            val code = list[i].substring(2, 6)
            val ch = code.toInt(16).toChar()
            result = result.replace(list[i], ch.toString())
        }
        return result
    }

    //阿拉伯数字转中文数字
    fun numberToChinese(num: Int): String {
        // Splits the number into groups of four digits starting from the low end, converts each
        // group with sectionTrans, and adds the group weight. 10005 first gives "五", then "一万" is
        // prefixed, with a "零" in between, to form "一万零五". A zero group gets no weight, so 100000
        // becomes "一十万" before the trimming below.
        var number: Int = num
        if (number == 0) {
            return nums[0]
        }
        var needZero = false
        var chineseStr = ""
        var count = 0
        while (number > 0) {
            val section = number % 10000
            if (needZero) {
                chineseStr = nums[0] + chineseStr
            }
            var sectionChinese = sectionTrans(section)
            if (section != 0) {
                sectionChinese = sectionChinese + weight_units[count]
            }
            chineseStr = sectionChinese + chineseStr
            // A non-empty group below 1000 has leading zeros inside it. The next, higher group
            // therefore gets a "零" between them on the following pass.
            needZero = section < 1000 && section > 0
            number /= 10000
            count++
        }
        // For two- and three-character results such as "一十" and "一十五", this drops the leading "一",
        // giving "十" and "十五". It also turns "一十万" into "十万".
        if ((chineseStr.length == 2 || chineseStr.length == 3) && chineseStr.contains("一十")) {
            chineseStr = chineseStr.substring(1, chineseStr.length)
        }
        // Longer results that still start with "一十" lose the "一" here, so the text opens with "十"
        // as spoken.
        return if ((chineseStr.indexOf("一十") == 0)) {
            chineseStr.replaceFirst("一十".toRegex(), "十")
        } else {
            chineseStr
        }
    }

    /**
     * Reads one group of up to four digits from the lowest digit up, putting each digit and its
     * position unit in front. zero starts true, so trailing zeros add nothing. A run of inner
     * zeros adds a single "零", so 1001 becomes "一千零一". An input of 0 returns an empty string.
     */
    private fun sectionTrans(secInt: Int): String {
        var section: Int = secInt
        val chinese = StringBuilder()
        var unitPos = 0
        var zero = true
        while (section > 0) {
            val digit = section % 10
            if (digit == 0) {
                if (!zero) {
                    zero = true
                    chinese.insert(0, nums[0])
                }
            } else {
                zero = false
                chinese.insert(0, pos_units[unitPos])
                chinese.insert(0, nums[digit])
            }
            unitPos++
            section /= 10
        }
        return chinese.toString()
    }

    /**
     * The scheme is optional, so any dotted word such as a.b also counts as a match. Matches are
     * returned in the order found, and repeats are kept.
     */
    fun getURL(text: String): List<String> {
        //http协议的URL

        val pattern = Pattern.compile(
            "((https?|ftp|xinxun|http|xinxunpush):\\/\\/)?[\\w\\-_]+(\\.[\\w\\-_]+)+([\\w\\-\\.,@?^=%&:\\/\\+#]*[\\w\\-\\@?^=%&\\/\\+#])?"
        )
        val matcher = pattern.matcher(text)
        val matches: MutableList<String> = ArrayList()
        while (matcher.find()) {
            val group = matcher.group()

            matches.add(group)
        }
        return matches
    }

    /**
     * Returns null if Uri.parse throws anything, so callers only need a null check.
     */
    fun parseUriWithTryCatch(uriStr: String?): Uri? {
        try {

            return Uri.parse(uriStr);

        } catch (e: Throwable) {

            return null;

        }

    }


    //复制到剪切板
    fun copy(content: String?, word: String = "") {
        // A null content returns without copying or showing a toast. An empty word falls back to
        // the default success text.
        content ?: return
        //系统的剪切板
        val clipboardManager =
            GlobalApplication.getInstance().getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager?
        val clipData = ClipData.newPlainText("", content)
        clipboardManager!!.setPrimaryClip(clipData)
        ToastUtils.showLongToast(if (notEmpty(word)) word else "复制成功")
    }

    /**
     * Only null and "" count as empty. Whitespace-only strings count as non-empty.
     */
    fun notEmpty(str: String?): Boolean {
        return str != null && "" != str
    }

    fun fileExists(filePath: String?): Boolean {
        val file = File(filePath)
        return file.exists()
    }

    /**
     * Returns false only when the source is missing. Read and write errors propagate as
     * IOException. The target is overwritten if it exists. Data is copied in 1 KiB chunks.
     */
    @Throws(IOException::class)
    fun fileCopy(oldFilePath: String?, newFilePath: String?): Boolean {
        if (!fileExists(oldFilePath)) {
            return false
        }
        val oldFile = File(oldFilePath)
        FileInputStream(oldFile).use { fileInputStream ->
            val buffer = ByteArray(1024)
//        前提：要保证目录存在！！
            FileOutputStream(File(newFilePath)).use { fileOutputStream ->
                var bytesRead: Int
                while ((fileInputStream.read(buffer).also { bytesRead = it }) != -1) {
                    fileOutputStream.write(buffer, 0, bytesRead)
                }
            }
        }
        return true
    }

    /**
     * 准备好的Bitmap，存到SD卡里
     * @param image
     * @param strFileName
     * @return
     */
    fun saveToSDCard(context:Context,image: Bitmap?, strFileName: String): Boolean {
        // A null bitmap returns false without touching storage.
        if (image == null) {
            return false
        }
        var stream: FileOutputStream? = null
        return try {
            // This is the same ads folder that saveToAlbum uses. mkdir creates only the last path
            // level.
            val strPath=   context.getExternalFilesDir(null).toString() + "/ads"
            val file = File(strPath)
            if (!file.exists()) {
                file.mkdir()
            }
            val files = File(file, strFileName)
            stream = FileOutputStream(files)
            // JPEG at quality 90, whatever the extension in strFileName.
            image.compress(Bitmap.CompressFormat.JPEG, 90, stream)
            stream.flush()
            stream.close()
            true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            false
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 复制文件到ads目录
     * @param context
     */
    fun saveToAlbum(context: Context, srcPath: String?, name: String?) {
        // mkdirs below also creates missing parents, so fileCopy can rely on the folder existing.
        // An IOException from fileCopy is not caught here and reaches the caller.
        val strPath=   "${context.getExternalFilesDir(null)}/ads"
        L.e("saveToAlbum: " + strPath)
        val file = File(strPath)
        if (!file.exists()) {
            file.mkdirs()
        }
        val files = File(file, name)
        val copied = fileCopy(srcPath, files.absolutePath)
        L.e("saveToAlbum: " + copied)
    }



    /**
     * The intent is started from the application context, not the given context, so it lets the
     * system pick any app that handles the URI.
     */
    fun openWebView(context: Context, url: String?) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        GlobalApplication.getInstance().startActivity(intent)
    }

    //从Bitmap中识别二维码
    fun isQRCode(bitmap: Bitmap): Result? {
        // Reads every ARGB pixel into one array, so memory use grows with width times height.
        // Returns null when nothing decodes, because ZXing signals that with an exception.
        return try {
            val pixels = IntArray(bitmap.width * bitmap.height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
            val luminanceSource = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
            val binaryBitmap = BinaryBitmap(HybridBinarizer(luminanceSource))
            val reader = MultiFormatReader()
            reader.decode(binaryBitmap)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Switches format on whether there is at least one whole hour. 3725 seconds gives "01:02:05",
     * while 125 seconds gives "02:05". Minutes and seconds are the remainders after the larger
     * units are taken out.
     */
    fun secondsToTimeFormat(seconds: Long): String {
        val hours = TimeUnit.SECONDS.toHours(seconds)
        val minutes = TimeUnit.SECONDS.toMinutes(seconds) -
                TimeUnit.HOURS.toMinutes(hours)
        val remainingSeconds = seconds -
                TimeUnit.HOURS.toSeconds(hours) -
                TimeUnit.MINUTES.toSeconds(minutes)

        return if (hours > 0) {
            String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
        } else {
            String.format("%02d:%02d", minutes, remainingSeconds)
        }
    }

    /**
     * 拿到顶部Activity
     * adb shell dumpsys activity recents  查看栈内容
     * @param cmdName
     * @param context
     * @return
     */
    fun isTopActivity(cmdName: String, context: Context): Boolean {
        // Treats the first entry from getRunningTasks as the top task. The check is a substring
        // match on that task's top component string.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningTaskInfos = activityManager.getRunningTasks(Int.MAX_VALUE)
        var topActivity: String? = null
        if (runningTaskInfos != null) {
            topActivity = runningTaskInfos[0].topActivity.toString()
            L.e("isTopActivity: " + topActivity)
        }

        // Null top activity, when the task list is null, gives false.
        return topActivity?.contains(cmdName) ?: false
    }

    fun takeScreenShot(activity: Activity): Bitmap {
        // View是你需要截图的View
        val view: View = activity.window.decorView
        view.isDrawingCacheEnabled = true
        view.buildDrawingCache()
        val screenWidth = activity.resources.displayMetrics.widthPixels
        val screenHeight = activity.resources.displayMetrics.heightPixels
        // Crops the decor view's drawing cache to the display-metrics size. The cache must be
        // built before this line and destroyed after it.
        val bmp = Bitmap.createBitmap(view.drawingCache, 0, 0, screenWidth, screenHeight)
        view.destroyDrawingCache()
        return bmp
    }

    @Throws(Throwable::class)
    fun captureView(view: View, height: Int): Bitmap {
        L.e("${view.height}captureView: ${view.measuredHeight}")
        // Width comes from the view's current layout, but height comes from the caller, so content
        // below height is cut off. Calling this before layout gives a zero width, and createBitmap
        // rejects that.
        val bitmap = Bitmap.createBitmap(view.width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }



    /**
     * Returns an empty string if the package lookup throws.
     */
    fun getAppVersion(context: Context): String {
        val packageManager = context.packageManager
        var versionName = ""
        try {
            versionName = packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return versionName
    }

    /** Compares dotted versions part by part as numbers, e.g. "1.0.10" is newer than "1.0.9". */
    fun compareVersion(a: String, b: String): Int {
        // Each part keeps only its leading digits, and a part with none counts as 0, so "2beta"
        // reads as 2. Missing trailing parts also count as 0, so "1.0" and "1.0.0" compare equal.
        // The sign of the result tells which version is newer.
        val x = a.split(".").map { it.trim().takeWhile { c -> c.isDigit() }.toLongOrNull() ?: 0L }
        val y = b.split(".").map { it.trim().takeWhile { c -> c.isDigit() }.toLongOrNull() ?: 0L }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0L }.compareTo(y.getOrElse(i) { 0L })
            if (c != 0) return c
        }
        return 0
    }

    /**
     * Scans every installed package for an exact name match.
     */
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        val installedPackages = context.packageManager.getInstalledPackages(0)
        for (i in 0 until installedPackages.size) {
            if (installedPackages[i].packageName == packageName) {
                return true
            }
        }
        return false
    }

    /**
     * A null context or no active network both give false.
     */
    fun isNetworkConnected(context: Context?): Boolean {
        if (context != null) {
            val mConnectivityManager = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val mNetworkInfo = mConnectivityManager.activeNetworkInfo
            if (mNetworkInfo != null) {
                return mNetworkInfo.isConnected
            }
        }
        return false
    }

    /**
     * Returns null when the file is missing or BitmapFactory cannot decode it.
     */
    fun getImageFromFile(fileName: String?): Bitmap? {
        var image: Bitmap? = null

        if (File(fileName).exists()) {

            image = BitmapFactory.decodeFile(fileName)
        }
        return image
    }

    fun DrawableToBitmap(drawable: Drawable): Bitmap {
        var width = drawable.intrinsicWidth
        var height = drawable.intrinsicHeight
        drawable.setBounds(0, 0, width, height)
        // Uses the drawable's intrinsic size. Opaque drawables get RGB_565, which takes half the
        // memory per pixel of ARGB_8888.
        val bitmap = Bitmap.createBitmap(
            width, height,
            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * The annotation covers the fixed external-storage path used below.
     */
    @SuppressLint("SdCardPath")
    fun base64ToFile(base64: String?): File? {

        var soundFile: File? = null
        var fos: FileOutputStream? = null
        try {
            // The path is fixed, so each call overwrites the same file. Null is returned when
            // writing fails with an IOException.
            soundFile = File(Environment.getExternalStorageDirectory(), "/Petssions/record/testFile.amr")
            if (!soundFile.exists()) {
                soundFile.createNewFile()
            }
            // Decoded bytes are copied to the file in 1 KiB chunks. The stream is closed in
            // finally, whether or not the copy worked.
            val decodedBytes = Base64.decode(base64, Base64.DEFAULT)
            val bais = ByteArrayInputStream(decodedBytes) //将字节数组包装到流中
            val bytes = ByteArray(1024)
            fos = FileOutputStream(soundFile)
            var len: Int
            while (bais.read(bytes).also { len = it } != -1) {
                fos.write(bytes, 0, len)
            }
        } catch (ioe: IOException) {
            ioe.printStackTrace()
            soundFile = null
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        return soundFile
    }

    /**
     * getMetrics leaves out system decorations while getRealMetrics includes them, so the
     * difference is the navigation bar height. Real 2340 and usable 2214 give 126. When the bar is
     * not visible the heights match and the result is 0.
     */
    fun getSoftButtonsBarHeight(activity: Activity): Int {
        var metrics = DisplayMetrics()
        //这个方法获取可能不是真实屏幕的高度
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        var usableHeight = metrics.heightPixels
        //获取当前屏幕的真实高度
        activity.windowManager.defaultDisplay.getRealMetrics(metrics)
        var realHeight = metrics.heightPixels
        return if (realHeight > usableHeight) {
            realHeight - usableHeight
        } else {
            0
        }
    }
    fun fileToBase64(file: File?): String? {
        var base64: String? = null
        var `in`: InputStream? = null
        return try {
            `in` = FileInputStream(file)
            // Sizes the buffer from available() and encodes only the byte count that the single
            // read returns. Any failure leaves base64 null, and null is returned.
            val bytes = ByteArray(`in`.available())
            val length = `in`.read(bytes)
            base64 = Base64.encodeToString(bytes, 0, length, Base64.DEFAULT)
            base64
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            base64
        } catch (e: IOException) {
            e.printStackTrace()
            base64
        } finally {
            try {
                `in`?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }


    /**
     * The view's layoutParams must be MarginLayoutParams or the cast throws. Only the top margin
     * changes. Setting the params again makes the view lay out with the new margin.
     */
    fun setTopMargin(view: View, topMargin: Int) {
        val p =
            view.layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(p.leftMargin, topMargin, p.rightMargin, p.bottomMargin)
        view.layoutParams = p
    }
    /**
     * The order of the parameters differs from setMargins (top, bottom, left, right), so it is
     * reordered here.
     */
    fun setMargin(view: View, topMargin: Int, bottomMargin: Int, leftMargin: Int, rightMargin: Int) {
        val p =
            view.layoutParams as ViewGroup.MarginLayoutParams
        p.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
        view.layoutParams = p
    }

    /**
     * Whole values print with no decimal point, so 3.0 gives "3". Other values round half-up to
     * two places and print as a Double, which drops trailing zeros: 2.50 gives "2.5". A value that
     * rounds to zero, such as 0.001, gives "0.00".
     */
    @JvmStatic
    fun isLongOrDouble(value: Double): String {
        return if (value == value.toLong().toDouble()) {
            "" + value.toLong()
        } else {
            val v1 = BigDecimal(value)
            var a = v1.setScale(2, BigDecimal.ROUND_HALF_UP).toDouble().toString()
            if (a == "0.0") {
                a = "0.00"
            }
            a
        }
    }
    /**
     * Like isLongOrDouble but with three places. Above 1, a fractional part under 0.1 is dropped,
     * so 12.04 gives "12" while 2.5 stays "2.5". Values up to 1, such as 0.05, keep their
     * fraction.
     */
    fun isLongOrDouble2(value: Double): String {
        return if (value == value.toLong().toDouble()) {
            "" + value.toLong()
        } else {
            val v1 = BigDecimal(value)
            var a = v1.setScale(3, BigDecimal.ROUND_HALF_UP).toDouble().toString()
            if (a == "0.0") {
                a = "0.00"
            }

            if (a.toDouble() > 1) {
                val wholePart = a.substring(0, a.indexOf(".")).toLong()
                val fractionDigits = a.substring((a.indexOf(".") + 1))
                val fraction = "0.$fractionDigits"
                if (fraction.toDouble() < 0.1) {
                    a = "$wholePart"
                }
            }
            a
        }
    }

    /**
     * Counts exact matches only, so case matters.
     */
    fun countChar(str: String, target: Char): Int {
        val charArray = str.toCharArray()

        var num = 0

        for (c in charArray) {
            if (c == target) {

                num += 1
            }
        }

        return num
    }

    fun divideNum(
        dividend: String?,
        divisor: String?,
        scale: Int
    ): String {
        // Both strings must parse as BigDecimal, or NumberFormatException is thrown. A zero
        // divisor throws ArithmeticException. "10" divided by "3" at scale 2 gives "3.33".
        val decimal1 = BigDecimal(dividend)
        val decimal2 = BigDecimal(divisor)
        val bigDecimal =
            decimal1
                .divide(decimal2, scale, RoundingMode.HALF_UP)
        return bigDecimal.toString()
    }

    fun getRawTxtFileContent(context: Context, rawResId: Int): String {
        var content = ""
        try {
            val fis: InputStream = context.resources.openRawResource(rawResId)
            val isr = InputStreamReader(fis, "UTF-8")
            val br = BufferedReader(isr)
            var line: String? = null
            while (br.readLine().also { line = it } != null) {
                // The template is filled in before trimIndent runs, so each line ends up with one
                // newline after it. Lines "a" and "b" give "a\nb\n". trimIndent also strips any
                // leading whitespace the line itself starts with. Any exception is printed, and
                // the text built so far is returned.
                content += """
                        $line
                        
                        """.trimIndent()
            }
            fis.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return content
    }

    /**
     * 判断邮箱地址是否有效
     * @param email email邮箱
     * @return boolean 是否是有效的email
     */
    fun checkEmail(email: String?): Boolean {
        // Any exception thrown while matching gives false, the same as a failed match.
        var flag = false
        try {
            val check =
                "^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$"
            val regex = Pattern.compile(check)
            val matcher = regex.matcher(email)
            flag = matcher.matches()
        } catch (e: Exception) {
            flag = false
        }
        return flag
    }

    /**
     * 是否是电话号码
     */
    fun isMobileNO(mobile: String): Boolean {
        // Only the length of 11 and the leading "1" are checked. Other characters are not checked
        // to be digits.
        return mobile.length == 11 && ("1" == mobile.substring(0, 1))
    }

    /**
     * qr
     */
    fun scanningImage(windowManager:WindowManager,path: String?): Result?{
        // Null or empty paths return null before any decoding.
        if(TextUtils.isEmpty(path)){
            return null;
        }
        val defaultDisplay: Display = windowManager.getDefaultDisplay()
        val point = Point()
        defaultDisplay.getSize(point)
        var opts = BitmapFactory.Options();
        opts.inJustDecodeBounds = true; // 设置成了true,不占用内存，只获取bitmap宽高
        BitmapFactory.decodeFile(path,opts); // 读取图片长宽，缩放到屏幕大小
        val imageWidth = opts.outWidth ;
        val imageHeight = opts.outHeight ;
        val screenWidth = point.x.toFloat() ;
        val screenHeight = point.y.toFloat() ;
        opts.inSampleSize = 1

        // Samples down by the longer side against the matching screen side. A 4000x3000 image on a
        // 1080-wide screen gives 4000 / 1080 = 3.7, truncated to 3. Images that fit keep a sample
        // size of 1.
        if (imageWidth > imageHeight) {
            if (imageWidth > screenWidth) {
                opts.inSampleSize = (imageWidth / screenWidth).toInt()
            }
        } else {
            if (imageHeight > screenHeight) {
                opts.inSampleSize = (imageHeight / screenHeight).toInt()
            }
        }


        opts.inJustDecodeBounds = false; // 设置为 false 将图片读取到内存中
        var bitmap = BitmapFactory.decodeFile(path, opts);
        bitmap ?: return null

        val width: Int = bitmap.getWidth()
        val height: Int = bitmap.getHeight()
        // The decoded bitmap's pixels are passed to QrCodeUtils, whose result, or null, is
        // returned unchanged.
        val yuvData: ByteArray = QrCodeUtils.bitmapToYuv(width, height, bitmap)

        //解析二维码
       return QrCodeUtils.decodeQrCode(yuvData, width, height)
    }

    /**
     * Inclusive range: 2401 and 2499 are true, 2400 is false.
     */
    fun is24GHz(freq:Int): Boolean {
        return freq in 2401..2499
    }

    /**
     * Inclusive range: 4901 and 5899 are true, 4900 is false.
     */
    fun is5GHz(freq:Int): Boolean {
        return freq in 4901..5899
    }


    /**
     * Returns the InputMethodManager result, which is true only if the keyboard was shown and is
     * now being hidden.
     */
    fun hideInputMethod(context: Context, v: View): Boolean {
        val imm = context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * Returns true only when v is an EditText and the touch is outside it. Any other view, or
     * null, gives false.
     */
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            // The comparisons are strict, so a touch exactly on an edge counts as outside and
            // returns true.
            if (event.x > left && event.x < right
                && event.y > top && event.y < bottom
            ) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false
            } else {
                return true
            }
        }
        return false
    }


    /**
     * 保存到相册
     * @param url
     */
    fun saveImgToLocal(context:Context,url:String?,name:String?) {
        // preload runs the load with no view target, and the listener does the saving. Both
        // callbacks return true, which marks the result as handled.
        Glide.with(context).asBitmap().load(url)
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    p0: GlideException?,
                    p1: Any?,
                    p2: Target<Bitmap>,
                    p3: Boolean
                ): Boolean {

                    return true
                }

                override fun onResourceReady(
                    bitmap: Bitmap,
                    p1: Any,
                    p2: Target<Bitmap>?,
                    p3: DataSource,
                    p4: Boolean
                ): Boolean {
                    bitmap?: return true
                    // name must not be null here or the !! throws. The toast shows only when
                    // saveToSDCard reports success, and the file goes to the ads folder, not the
                    // system gallery.
                    if (saveToSDCard(context,bitmap,name!!)) {
                        ToastUtils.showLongToast("保存到相册成功")
                    }
                    return true
                }
            }).preload()
    }


    fun saveImgToGaussian(context: Context,url: String?,name: String) {

        // The blur is applied as a Glide transformation, so the saved image is the blurred one.
        val transformation =  MultiTransformation(GaussianBlur(90))


        Glide.with(context).load(url)
            .apply(RequestOptions.bitmapTransform(transformation))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    p0: GlideException?,
                    p1: Any?,
                    p2: Target<Drawable>,
                    p3: Boolean
                ): Boolean {
                    return true
                }

                override fun onResourceReady(
                    resource: Drawable,
                    p1: Any,
                    p2: Target<Drawable>?,
                    p3: DataSource,
                    p4: Boolean
                ): Boolean {
                    //将drawable数据转成bitmap，准备保存到本地.SD卡
                    val bitmap: Bitmap = BaseUtils.DrawableToBitmap(resource!!)
                    BaseUtils.saveToSDCard(context,bitmap, name)
                    return true
                }
            }).preload()
    }

    fun downloadImgToGallery(context: Context,url: String?) {
        // A background thread is needed because submit().get() blocks until Glide finishes
        // loading. Any failure is printed and nothing is saved.
        Thread(Runnable {
            try {
                val bitmap = GlideHelper.with(context).asBitmap().load(url)
                    .autoClone()
                    .submit()
                    .get()
                saveImageToGallery(context, bitmap as Bitmap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }).start()
    }

    /**
     * 保存图片到相册
     * @param context
     * @param bitmap 要保存的Bitmap
     */
    fun saveImageToGallery(context: Context, bitmap: Bitmap) {
        // From Android Q on, the image goes in through MediaStore under Pictures. Older versions
        // write the file directly and ask the media scanner to index it. Both name the file after
        // the current time and use JPEG quality 100.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "image_${System.currentTimeMillis()}.jpg")
                put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }

            val contentResolver = context.contentResolver
            val uri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )

            // If insert returns null, nothing is written and no toast appears.
            uri?.let {
                try {
                    contentResolver.openOutputStream(it)?.use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                        ToastUtils.showLongToast("图片已保存到相册")

                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    ToastUtils.showLongToast("保存图片失败")
                }
            }
        } else {
            // 兼容Android 9及以下版本
            val picturesDir =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            if (!picturesDir.exists()) {
                picturesDir.mkdirs()
            }

            val fileName = "image_${System.currentTimeMillis()}.jpg"
            val file = File(picturesDir, fileName)

            try {
                // The scan broadcast is sent inside use, before the stream is closed.
                FileOutputStream(file).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                    // 通知系统媒体扫描
                    context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
                    ToastUtils.showLongToast("图片已保存到相册")

                }
            } catch (e: IOException) {
                e.printStackTrace()
                ToastUtils.showLongToast("保存图片失败")

            }
        }
    }

    /**
     * download saves the URL into Glide's cache as a File, which saveFile then copies. Returning
     * false from both callbacks leaves normal target handling running. submit is not waited on, so
     * the call returns at once.
     */
    fun downloadFile(context: Context, url: String, mimeType: String) {
        Glide.with(context)
            .download(url)
            .listener(object : RequestListener<File> {
                override fun onLoadFailed(
                    p0: GlideException?,
                    p1: Any?,
                    p2: Target<File>,
                    p3: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: File,
                    p1: Any,
                    p2: Target<File>?,
                    p3: DataSource,
                    p4: Boolean
                ): Boolean {
                    saveFile(context, resource, mimeType)
                    return false
                }
            })
            .submit()
    }


    /**
     * mimeType is a short keyword that picks the folder, extension and full MIME type. Any other
     * value is used as the MIME type itself, with Pictures and ".jpg". Only Android Q and later
     * write anything. Older versions, and any failure, return null. On success the new item's Uri
     * is returned.
     */
    fun saveFile(context: Context, file: File?, mimeType: String, fileName: String? = null) : Uri? {
        val directory = when (mimeType) {
            "image" -> Environment.DIRECTORY_PICTURES
            "audio" -> Environment.DIRECTORY_MUSIC
            "video" -> Environment.DIRECTORY_MOVIES
            "gif" -> Environment.DIRECTORY_PICTURES
            "pdf" -> Environment.DIRECTORY_DOCUMENTS
            else -> Environment.DIRECTORY_PICTURES
        }
        val extension = when (mimeType) {
            "image" -> ".jpg"
            "audio" -> ".mp3"
            "video" -> ".mp4"
            "gif" -> ".gif"
            "pdf" -> ".pdf"
            else -> ".jpg"
        }
        val fullMimeType = when (mimeType) {
            "image" -> "image/jpeg"
            "audio" -> "audio/mpeg"
            "video" -> "video/mp4"
            "gif" -> "image/gif"
            "pdf" -> "application/pdf"
            else -> mimeType
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.MIME_TYPE, fullMimeType)
                put(MediaStore.MediaColumns.DATE_ADDED, (System.currentTimeMillis() / 1000))
                put(MediaStore.MediaColumns.DATE_TAKEN, System.currentTimeMillis())
                put(MediaStore.MediaColumns.RELATIVE_PATH, directory)
                // IS_PENDING stays true while the bytes are written, then the update below clears
                // it.
                put(MediaStore.MediaColumns.IS_PENDING, true)
                put(MediaStore.MediaColumns.DISPLAY_NAME,fileName ?: "file_${System.currentTimeMillis()}${extension}")
            }
            // Images are picked by the full MIME type and the rest by the keyword, so "gif" goes
            // to the Images collection as image/gif. An unknown value such as "text/plain" matches
            // no branch and returns null.
            val uri: Uri? = if (fullMimeType.contains("image")) {
                context.contentResolver
                    .insert(
                        MediaStore.Images.Media
                            .EXTERNAL_CONTENT_URI,
                        contentValues
                    )
            } else if (mimeType.contains("video")) {
                context.contentResolver
                    .insert(
                        MediaStore.Video.Media
                            .EXTERNAL_CONTENT_URI,
                        contentValues
                    )
            } else if (mimeType.contains("audio")) {
                context.contentResolver
                    .insert(
                        MediaStore.Audio.Media
                            .EXTERNAL_CONTENT_URI,
                        contentValues
                    )
            } else if (mimeType.contains("pdf")) {
                context.contentResolver
                    .insert( MediaStore.Files.getContentUri("external"),
                        contentValues
                    )
            }else{
                null
            }
            if (uri != null) {
                try {
                    // The source is read through a file Uri. Any failure while opening or copying
                    // returns null, and a row already inserted stays in place.
                    val inputStream = context.contentResolver.openInputStream(Uri.fromFile(file))!!
                    val outputStream = context.contentResolver.openOutputStream(uri)!!
                    inputStream.saveFileToStream(outputStream)
                    contentValues.put(MediaStore.MediaColumns.IS_PENDING, false)
                    context.contentResolver.update(uri, contentValues, null, null)
                    return uri
                } catch (e: Throwable) {
                    return null
                }
            }
        }
        return null
    }

    /**
     * Closes both streams through use. Errors during the copy are rethrown by getOrThrow and
     * reach the caller.
     */
    private fun InputStream.saveFileToStream(outputStream: OutputStream) {
        use { inputStream ->
            runCatching {
                outputStream.use { outputStream ->
                    val buffer = ByteArray(4 * 1024)
                    // Copies 4 KiB at a time until read returns -1, then flushes before the output
                    // stream is closed.
                    while (true) {
                        val byteCount = inputStream.read(buffer)
                        if (byteCount == -1) break
                        outputStream.write(buffer, 0, byteCount)
                    }
                    outputStream.flush()
                }
            }.getOrThrow()
        }
    }

}
