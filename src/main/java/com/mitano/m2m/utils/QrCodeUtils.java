/*
 * Turns images into the planar YUV bytes that ZXing reads, and decodes QR codes from them.
 * bitmapToYuv copies a Bitmap's pixels into an int array, converts them with argbToYuv into a
 * shared static buffer and recycles the bitmap. decodeQrCode then reads only the luminance plane
 * of such a buffer and returns the decoded Result or null.
 */
package com.mitano.m2m.utils;

import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;

import java.util.Arrays;
import java.util.Hashtable;

public abstract class QrCodeUtils {

    /**
     * 解析二维码 return Result or null
     */
    public static Result decodeQrCode(byte[] data, int width, int height) {
        Result rawResult = null;
        try {
            Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
            hints.put(DecodeHintType.CHARACTER_SET, "utf-8"); //设置二维码内容的编码

            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE); //开启更精细的二维码识别
            hints.put(DecodeHintType.POSSIBLE_FORMATS, BarcodeFormat.QR_CODE); //开启二维码格式的优化（当二维码区域内有其他格式二维码时可有效屏蔽掉 其他格式二维码）

            // Treats the first width times height bytes as luminance, with no cropping; the chroma
            // bytes after them are ignored, and the final false means the image is not mirrored.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);

            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            QRCodeReader reader = new QRCodeReader();
            rawResult = reader.decode(bitmap, hints);
        } catch (ReaderException ilex) {
            // 未识别到二维码时返回 null
        }
        // Null when no code is found or it fails the checksum or format checks; other exceptions
        // are not caught and reach the caller.
        return rawResult;
    }

    /**
     * Writes an NV21-style layout: width times height luma bytes, then interleaved V, U pairs
     * starting at offset size. For a 4 by 2 image, size is 8; row 0 adds pairs for indices 0 and 2
     * at yuv[8..11] and row 1 adds none, so 12 bytes are filled.
     */
    public static void argbToYuv(byte[] yuv, int[] argb, int width, int height) {
        int size = width * height;
        int index = 0;
        int uvIndex = size;

        int R, G, B, Y, U, V;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                R = (argb[index] & 0xff0000) >> 16;
                G = (argb[index] & 0xff00) >> 8;
                B = (argb[index] & 0xff);

                // Integer BT.601 conversion from full-range RGB to studio-range YUV, shifting by 8
                // in place of dividing by 256: black gives Y 16 and white gives Y 235.
                Y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
                U = ((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128;
                V = ((112 * R - 94 * G - 18 * B + 128) >> 8) + 128;

                // Each value is clamped to 0..255 before the cast to byte so it cannot wrap.
                yuv[index] = (byte) ((Y < 0) ? 0 : ((Y > 255) ? 255 : Y));
                // 偶数行、偶数下标的像素写入一组 V、U
                if (j % 2 == 0 && index % 2 == 0) {
                    yuv[uvIndex++] = (byte) ((V < 0) ? 0 : ((V > 255) ? 255 : V));
                    yuv[uvIndex++] = (byte) ((U < 0) ? 0 : ((U > 255) ? 255 : U));
                }
                index++;
            }
        }
    }


    /**
     * Reused by every bitmapToYuv call, so the array returned by one call is overwritten by the
     * next.
     */
    private static byte[] yuvBuffer;

    public static byte[] bitmapToYuv(int mWidth, int mHeight, Bitmap bitmap) {
        int[] argb = new int[mWidth * mHeight];
        // Reads the top-left mWidth by mHeight pixels, so the bitmap must be at least that large.
        bitmap.getPixels(argb, 0, mWidth, 0, 0, mWidth, mHeight);

        int width = mWidth;
        int height = mHeight;
        int yuvWidth = width;
        int yuvHeight = height;

        // Rounds both sizes up to even so the buffer holds a full chroma plane: a 5 by 3 bitmap
        // reserves 6 * 4 * 3 / 2 = 36 bytes.
        if (yuvWidth % 2 != 0) {
            yuvWidth++;
        }
        if (yuvHeight % 2 != 0) {
            yuvHeight++;
        }

        int savedLength = (yuvWidth * yuvHeight) * 3 / 2;
        // Grows only when too small; otherwise the old contents are zeroed, and the returned array
        // can be longer than this image needs.
        if (yuvBuffer == null || yuvBuffer.length < savedLength) {
            yuvBuffer = new byte[savedLength];
        } else {
            Arrays.fill(yuvBuffer, (byte) 0);
        }

        argbToYuv(yuvBuffer, argb, width, height);
        // The bitmap is recycled here, so callers must not draw or read it afterwards.
        bitmap.recycle();
        return yuvBuffer;
    }
}
