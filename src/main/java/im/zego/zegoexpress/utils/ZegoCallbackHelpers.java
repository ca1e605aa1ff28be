/*
 * Static helpers deliver engine events and video data to app-supplied handler objects by calling
 * the handlers' interface methods through java.lang.reflect.Method. Each callback has a static
 * Method field that serves as a process-wide cache. Seven lookups run once in the static
 * initializer; the rest run on the first call of their helper and are kept for later calls. A
 * helper whose Method was not found does nothing, except the SurfaceTexture getter, which returns
 * null. Reflection failures and exceptions thrown inside a handler are caught and dropped, but a
 * null or wrong-typed handler makes invoke throw an unchecked exception that only the
 * SurfaceTexture getter catches.
 */
package im.zego.zegoexpress.utils;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;

import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.callback.IZegoCustomVideoCaptureHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoProcessHandler;
import im.zego.zegoexpress.callback.IZegoCustomVideoRenderHandler;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoMediaPlayerTakeSnapshotCallback;
import im.zego.zegoexpress.callback.IZegoMediaPlayerVideoHandler;
import im.zego.zegoexpress.constants.ZegoPublishChannel;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoVideoCodecID;
import im.zego.zegoexpress.constants.ZegoVideoFlipMode;
import im.zego.zegoexpress.entity.ZegoTrafficControlInfo;
import im.zego.zegoexpress.entity.ZegoVideoEncodedFrameParam;
import im.zego.zegoexpress.entity.ZegoVideoFrameParam;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;

import org.json.JSONObject;

/**
 * Holds no instance state; every member is static, so the Method fields are shared by all handlers
 * and all threads that call these helpers.
 */
public class ZegoCallbackHelpers {

    private final static String TAG = "ZegoCallbackHelpers";

    /**
     * One ZegoTrafficControlInfo is reused by every traffic-control callback: each call overwrites
     * its four fields before invoking, so a handler that keeps the reference later sees the values
     * of a newer call rather than the ones it was given.
     */
    static ZegoTrafficControlInfo trafficControlInfo = new ZegoTrafficControlInfo();

    /**
     * Filled lazily by callCustomVideoCaptureOnStartMethod on first use, like every field whose
     * helper tests it for null and then looks the method up; a failed lookup leaves the field
     * null, so the next call tries again.
     */
    static Method CustomVideoCaptureOnStartMethod = null;

    static Method CustomVideoCaptureOnStopMethod = null;

    static Method CustomVideoProcessOnStartMethod = null;

    static Method CustomVideoProcessOnStopMethod = null;

    /**
     * Filled eagerly by the static initializer, like the media-player, texture, SurfaceTexture and
     * snapshot fields below; if that lookup fails the field stays null for the life of the process
     * and its helper skips the call.
     */
    static Method CustomVideoRenderOnCapturedVideoFrameRawDataMethod = null;

    static Method CustomVideoRenderOnCustomVideoRenderRemoteFrameDataMethod = null;

    static Method CustomVideoRenderOnRemoteVideoFrameEncodedDataMethod = null;

    static Method OnPlayerVideoSizeChangedMethod = null;

    static Method OnPublishVideoSizeChangedMethod = null;

    static Method OnPublishVideoEncoderChangedMethod = null;

    static Method OnPlayerRenderVideoFirstFrameMethod = null;

    static Method OnPlayerRenderCameraVideoFirstFrameMethod = null;

    static Method OnPlayerRecvVideoFirstFrameMethod = null;

    static Method OnPlayerLowFpsWarningMethod = null;

    static Method OnRemoteCameraStateUpdateMethod = null;

    /**
     * Cache for IZegoCustomVideoCaptureHandler.onEncodedDataTrafficControl, filled lazily on the
     * first traffic-control call.
     */
    static Method CustomVideoCapturOnEncodedDataTrafficControl = null;

    static Method OnPublisherCapturedVideoFirstFrameMethod = null;

    static Method OnPublisherRenderVideoFirstFrameMethod = null;

    /**
     * The two onVideoFrame overloads are cached separately, one without and one with the
     * JSONObject argument, because getDeclaredMethod matches an exact parameter list.
     */
    static Method zegoMediaPlayerVideoHandlerOnVideoFrameMethod = null;

    static Method zegoMediaPlayerVideoHandlerOnVideoFrameWithExtraInfoMethod = null;

    static Method OnCapturedUnprocessedTextureDataMethod = null;

    static Method GetCustomVideoProcessInputSurfaceTexture = null;

    static Method CallMediaPlayerSnapshotMethod = null;

    static {

        // Runs once, when the class is first loaded. Each init method writes only its own field
        // and catches its own NoSuchMethodException, so a method missing from one interface does
        // not stop the later lookups, and the order of these calls does not change the result.
        initVideoFrameMethod();
        initCaptureVideoFrameRawDataMethod();
        initCustomVideoRenderRemoteFrameDataMethod();
        initCustomVideoRenderOnRemoteVideoFrameEncodedDataMethod();
        initOnCapturedUnprocessedTextureDataMethod();
        initOnGetSurfaceTextureMethod();
        initMediaPlayerSnapshotMethod();

    }

    /**
     * Looks up both onVideoFrame overloads of IZegoMediaPlayerVideoHandler. Both lookups share one
     * try block, so if the four-argument overload is missing, the five-argument one is never
     * looked up and stays null too.
     */
    private static void initVideoFrameMethod() {

        try {

            Class<?> IZegoRemoteMediaPlayerVideoHandlerClass = IZegoMediaPlayerVideoHandler.class;
            // getDeclaredMethod sees only methods declared on the interface itself, not ones
            // inherited from a super-interface, and needs the exact parameter types, array types
            // included.
            zegoMediaPlayerVideoHandlerOnVideoFrameMethod = IZegoRemoteMediaPlayerVideoHandlerClass.getDeclaredMethod("onVideoFrame", ZegoMediaPlayer.class, ByteBuffer[].class, int[].class, ZegoVideoFrameParam.class);
            // setAccessible(true) turns off Java language access checks for later invoke calls on
            // this Method object.
            zegoMediaPlayerVideoHandlerOnVideoFrameMethod.setAccessible(true);
            zegoMediaPlayerVideoHandlerOnVideoFrameWithExtraInfoMethod = IZegoRemoteMediaPlayerVideoHandlerClass.getDeclaredMethod("onVideoFrame", ZegoMediaPlayer.class, ByteBuffer[].class, int[].class, ZegoVideoFrameParam.class, JSONObject.class);
            zegoMediaPlayerVideoHandlerOnVideoFrameWithExtraInfoMethod.setAccessible(true);

        } catch (NoSuchMethodException ignored) {
        }
    }


    /**
     * Despite the local variable name below, the lookup runs on IZegoCustomVideoRenderHandler, the
     * render interface, with five parameters ending in flip mode and publish channel.
     */
    private static void initCaptureVideoFrameRawDataMethod() {
        try {

            Class<?> customVideoCaptureHandlerClass = IZegoCustomVideoRenderHandler.class;

            CustomVideoRenderOnCapturedVideoFrameRawDataMethod = customVideoCaptureHandlerClass
                    .getDeclaredMethod("onCapturedVideoFrameRawData",
                            ByteBuffer[].class,
                            int[].class,
                            ZegoVideoFrameParam.class,
                            ZegoVideoFlipMode.class,
                            ZegoPublishChannel.class
                    );

            CustomVideoRenderOnCapturedVideoFrameRawDataMethod.setAccessible(true);

        } catch (NoSuchMethodException ignored) {
        }
    }

    /**
     * Caches onRemoteVideoFrameEncodedData, which takes a single ByteBuffer and an int length,
     * unlike the raw-data callbacks that take arrays of plane buffers and lengths; the int and
     * long parameters are matched by int.class and long.class, not by their wrapper classes.
     */
    private static void initCustomVideoRenderOnRemoteVideoFrameEncodedDataMethod() {
        try {

            Class<?> customVideoRenderHandlerClass = IZegoCustomVideoRenderHandler.class;

            CustomVideoRenderOnRemoteVideoFrameEncodedDataMethod = customVideoRenderHandlerClass
                    .getDeclaredMethod("onRemoteVideoFrameEncodedData",
                            ByteBuffer.class,
                            int.class,
                            ZegoVideoEncodedFrameParam.class,
                            long.class,
                            String.class
                    );

            CustomVideoRenderOnRemoteVideoFrameEncodedDataMethod.setAccessible(true);

        } catch (NoSuchMethodException ignored) {
        }
    }

    /**
     * Caches the render handler's onRemoteVideoFrameRawData, whose last parameter is the stream ID
     * string.
     */
    private static void initCustomVideoRenderRemoteFrameDataMethod() {
        try {

            Class<?> customVideoCaptureHandlerClass = IZegoCustomVideoRenderHandler.class;

            CustomVideoRenderOnCustomVideoRenderRemoteFrameDataMethod = customVideoCaptureHandlerClass
                    .getDeclaredMethod("onRemoteVideoFrameRawData",
                            ByteBuffer[].class,
                            int[].class,
                            ZegoVideoFrameParam.class,
                            String.class
                            );

            CustomVideoRenderOnCustomVideoRenderRemoteFrameDataMethod.setAccessible(true);

        } catch (NoSuchMethodException ignored) {
        }
    }

    /**
     * Caches the process handler's onCapturedUnprocessedTextureData, whose first three int
     * parameters receive the texture ID, width and height passed by
     * onCapturedUnprocessedTextureData below.
     */
    private static void initOnCapturedUnprocessedTextureDataMethod() {

        try {

            Class<?> customVideoCaptureHandlerClass = IZegoCustomVideoProcessHandler.class;

            OnCapturedUnprocessedTextureDataMethod = customVideoCaptureHandlerClass
                    .getDeclaredMethod("onCapturedUnprocessedTextureData",
                            int.class,
                            int.class,
                            int.class,
                            long.class,
                            ZegoPublishChannel.class
                    );

            OnCapturedUnprocessedTextureDataMethod.setAccessible(true);

        } catch (NoSuchMethodException ignored) {
        }
    }

    /**
     * Caches getCustomVideoProcessInputSurfaceTexture, the only cached callback whose return value
     * a helper hands back to its caller.
     */
    private static void initOnGetSurfaceTextureMethod() {

        try {

            Class<?> customVideoCaptureHandlerClass = IZegoCustomVideoProcessHandler.class;

            GetCustomVideoProcessInputSurfaceTexture = customVideoCaptureHandlerClass
                    .getDeclaredMethod("getCustomVideoProcessInputSurfaceTexture",
                            int.class,
                            int.class,
                            ZegoPublishChannel.class
                    );

            GetCustomVideoProcessInputSurfaceTexture.setAccessible(true);

        } catch (NoSuchMethodException ignored) {
        }
    }

    /**
     * Forwards a media-player video frame to the handler. When both overloads were found, both are
     * invoked on the same handler with the same buffers, first without and then with
     * extended_data; if the first throws, the shared try block catches it and the second does not
     * run.
     */
    public static void callMediaVideoFrameMethod(Object callbackHandler, ZegoMediaPlayer mediaPlayer, ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam params, JSONObject extended_data) {
        try {

            if (zegoMediaPlayerVideoHandlerOnVideoFrameMethod != null) {
                zegoMediaPlayerVideoHandlerOnVideoFrameMethod
                        .invoke(callbackHandler, mediaPlayer, data, dataLength, params);
            }

            // Only this overload receives extended_data; the plain overload above never sees it.
            if (zegoMediaPlayerVideoHandlerOnVideoFrameWithExtraInfoMethod != null) {
                zegoMediaPlayerVideoHandlerOnVideoFrameWithExtraInfoMethod
                        .invoke(callbackHandler, mediaPlayer, data, dataLength, params, extended_data);
            }
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }

    }

    /**
     * Passes an unprocessed captured texture to the process handler. The int and long arguments
     * are boxed for invoke and unboxed again by reflection, so for example textureID 3, width 1280
     * and height 720 arrive at the handler as the same primitive values.
     */
    public static void onCapturedUnprocessedTextureData(Object callbackHandler, int textureID, int width, int height, long referenceTimeMillisecond, ZegoPublishChannel channel) {
        try {
            // Null means the lookup at class load failed; only the static initializer sets this
            // field, so the call is skipped every time with no retry.
            if (OnCapturedUnprocessedTextureDataMethod == null) {
                return;
            }

            OnCapturedUnprocessedTextureDataMethod
                    .invoke(callbackHandler, textureID, width, height, referenceTimeMillisecond, channel);

        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
    }

    /**
     * Asks the process handler for a SurfaceTexture of width by height for the given channel.
     * Unlike the other helpers it catches Throwable, so a missing method, a handler exception, a
     * null or wrong-typed handler, or a result that is not a SurfaceTexture all end in a null
     * return.
     */
    public static SurfaceTexture getCustomVideoProcessInputSurfaceTexture(Object callbackHandler, int width, int height, ZegoPublishChannel channel) {
        try {
            if (GetCustomVideoProcessInputSurfaceTexture != null) {
                // A handler that itself returns null also yields null here, so the caller cannot
                // tell that case from a failure.
                return (SurfaceTexture) GetCustomVideoProcessInputSurfaceTexture
                        .invoke(callbackHandler, width, height, channel);
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Delivers a locally captured raw frame (plane buffers, their lengths, frame parameters, flip
     * mode and channel) to the render handler; skipped when the method was not found at class
     * load.
     */
    public static void callCustomVideoRenderOnCapturedVideoFrameRawDataMethod(Object callbackHandler, ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam params, ZegoVideoFlipMode type, ZegoPublishChannel channel) {
        try {
            if (CustomVideoRenderOnCapturedVideoFrameRawDataMethod == null) {
                return;
            }

            CustomVideoRenderOnCapturedVideoFrameRawDataMethod
                    .invoke(callbackHandler, data, dataLength, params, type, channel);

        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
    }

    /**
     * Delivers one encoded remote frame for streamID; an exception thrown by the handler is caught
     * here and not passed back to the caller.
     */
    public static void callCustomVideoRenderOnRemoteVideoFrameEncodedDataMethod(Object callbackHandler, ByteBuffer data, int dataLength, ZegoVideoEncodedFrameParam params, long referenceTimeMillisecond, String streamID) {
        try {
            if (CustomVideoRenderOnRemoteVideoFrameEncodedDataMethod == null) {
                return;
            }

            CustomVideoRenderOnRemoteVideoFrameEncodedDataMethod
                    .invoke(callbackHandler, data, dataLength, params, referenceTimeMillisecond, streamID);

        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
    }

    /**
     * Delivers a remote raw frame for streamID, as arrays of plane buffers and lengths, to the
     * render handler.
     */
    public static void callCustomVideoRenderOnCustomVideoRenderRemoteFrameDataMethod(Object callbackHandler, ByteBuffer[] data, int[] dataLength, ZegoVideoFrameParam params, String streamID) {
        try {
            if (CustomVideoRenderOnCustomVideoRenderRemoteFrameDataMethod == null) {
                return;
            }

            CustomVideoRenderOnCustomVideoRenderRemoteFrameDataMethod
                    .invoke(callbackHandler, data, dataLength, params, streamID);

        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
    }

    /**
     * Lazy pattern used by this and every later helper that tests its field for null: look up the
     * interface method by name and exact parameter types, cache it in the static field, then
     * invoke it. A NoSuchMethodException leaves the field null, so each later call repeats the
     * lookup and again does nothing.
     */
    public static void callCustomVideoCaptureOnStartMethod(Object callbackHandler, ZegoPublishChannel channel) {
        try {
            if (CustomVideoCaptureOnStartMethod == null) {
                Class<?> iZegoCustomVideoCaptureHandlerClass = IZegoCustomVideoCaptureHandler.class;
                Class<?>[] parameterTypes = {ZegoPublishChannel.class};
                CustomVideoCaptureOnStartMethod = iZegoCustomVideoCaptureHandlerClass.getDeclaredMethod("onStart", parameterTypes);
                CustomVideoCaptureOnStartMethod.setAccessible(true);
            }

            // Exceptions thrown by the handler arrive wrapped in InvocationTargetException and are
            // dropped by the catch below.
            CustomVideoCaptureOnStartMethod.invoke(callbackHandler, channel);

        } catch (NoSuchMethodException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
    }

    /**
     * Same lazy lookup as the start helper, but for onStop of IZegoCustomVideoCaptureHandler,
     * cached in its own field.
     */
    public static void callCustomVideoCaptureOnStopMethod(Object callbackHandler, ZegoPublishChannel channel) {
        try {
            if (CustomVideoCaptureOnStopMethod == null) {
                Class<?> iZegoCustomVideoCaptureHandlerClass = IZegoCustomVideoCaptureHandler.class;
                Class<?>[] parameterTypes = {ZegoPublishChannel.class};
                CustomVideoCaptureOnStopMethod = iZegoCustomVideoCaptureHandlerClass.getDeclaredMethod("onStop", parameterTypes);
                CustomVideoCaptureOnStopMethod.setAccessible(true);
            }

            CustomVideoCaptureOnStopMethod.invoke(callbackHandler, channel);

        } catch (NoSuchMethodException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
    }

    /**
     * Looks up onStart on IZegoCustomVideoProcessHandler, a different interface from the capture
     * helpers, so it needs its own cache even though the method name and parameter list are the
     * same.
     */
    public static void callCustomVideoProcessOnStartMethod(Object callbackHandler, ZegoPublishChannel channel) {
        try {
            if (CustomVideoProcessOnStartMethod == null) {
                Class<?> iZegoCustomVideoProcessHandlerClass = IZegoCustomVideoProcessHandler.class;
                Class<?>[] parameterTypes = {ZegoPublishChannel.class};
                CustomVideoProcessOnStartMethod = iZegoCustomVideoProcessHandlerClass.getDeclaredMethod("onStart", parameterTypes);
                CustomVideoProcessOnStartMethod.setAccessible(true);
            }

            CustomVideoProcessOnStartMethod.invoke(callbackHandler, channel);

        } catch (NoSuchMethodException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
    }

    /**
     * Process-handler counterpart of the capture onStop helper, with its own cache field.
     */
    public static void callCustomVideoProcessOnStopMethod(Object callbackHandler, ZegoPublishChannel channel) {
        try {
            if (CustomVideoProcessOnStopMethod == null) {
                Class<?> iZegoCustomVideoProcessHandlerClass = IZegoCustomVideoProcessHandler.class;
                Class<?>[] parameterTypes = {ZegoPublishChannel.class};
                CustomVideoProcessOnStopMethod = iZegoCustomVideoProcessHandlerClass.getDeclaredMethod("onStop", parameterTypes);
                CustomVideoProcessOnStopMethod.setAccessible(true);
            }

            CustomVideoProcessOnStopMethod.invoke(callbackHandler, channel);

        } catch (NoSuchMethodException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
    }

    /**
     * Reports a new video size for streamID to IZegoEventHandler; width and height are boxed to
     * Integer for invoke and matched to the int parameters given at lookup.
     */
    public static void callOnPlayerVideoSizeChangedMethod(Object callbackHandler, String streamID, int width, int height) {
        try {
            if (OnPlayerVideoSizeChangedMethod == null) {
                Class<?> iZegoEventHandlerClass = IZegoEventHandler.class;
                Class<?>[] parameterTypes = {String.class, int.class, int.class};
                OnPlayerVideoSizeChangedMethod = iZegoEventHandlerClass.getDeclaredMethod("onPlayerVideoSizeChanged", parameterTypes);
                OnPlayerVideoSizeChangedMethod.setAccessible(true);
            }

            OnPlayerVideoSizeChangedMethod.invoke(callbackHandler, streamID, width, height);

        } catch (NoSuchMethodException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
    }

    /**
     * Reports a changed publish video size for a channel through onPublisherVideoSizeChanged,
     * cached in OnPublishVideoSizeChangedMethod.
     */
    public static void callOnPublisherVideoSizeChangedMethod(Object callbackHandler, int width, int height, ZegoPublishChannel channel) {
        try {
            if (OnPublishVideoSizeChangedMethod == null) {
                Class<?> iZegoEventHandlerClass = IZegoEventHandler.class;
                Class<?>[] parameterTypes = {int.class, int.class, ZegoPublishChannel.class};
                OnPublishVideoSizeChangedMethod = iZegoEventHandlerClass.getDeclaredMethod("onPublisherVideoSizeChanged", parameterTypes);
                OnPublishVideoSizeChangedMethod.setAccessible(true);
            }

            OnPublishVideoSizeChangedMethod.invoke(callbackHandler, width, height, channel);

        } catch (NoSuchMethodException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
    }

    /**
     * Reports a codec switch on a channel; both codec arguments share one enum type, so
     * fromCodecID and toCodecID must stay in this order to reach the matching handler parameters.
     */
    public static void callOnPublisherVideoEncoderChangedMethod(Object callbackHandler, ZegoVideoCodecID fromCodecID, ZegoVideoCodecID toCodecID, ZegoPublishChannel channel) {
        try {
            if (OnPublishVideoEncoderChangedMethod == null) {
                Class<?> iZegoEventHandlerClass = IZegoEventHandler.class;
                Class<?>[] parameterTypes = {ZegoVideoCodecID.class, ZegoVideoCodecID.class, ZegoPublishChannel.class};
                OnPublishVideoEncoderChangedMethod = iZegoEventHandlerClass.getDeclaredMethod("onPublisherVideoEncoderChanged", parameterTypes);
                OnPublishVideoEncoderChangedMethod.setAccessible(true);
            }

            OnPublishVideoEncoderChangedMethod.invoke(callbackHandler, fromCodecID, toCodecID, channel);

        } catch (NoSuchMethodException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
    }

    /**
     * Signals the first rendered frame of streamID; the following first-frame helpers use the same
     * lazy pattern, each with its own cache.
     */
    public static void callOnPlayerRenderVideoFirstFrameMethod(Object callbackHandler, String streamID) {
        try {
            if (OnPlayerRenderVideoFirstFrameMethod == null) {
                Class<?> iZegoEventHandlerClass = IZegoEventHandler.class;
                Class<?>[] parameterTypes = {String.class};
                OnPlayerRenderVideoFirstFrameMethod = iZegoEventHandlerClass.getDeclaredMethod("onPlayerRenderVideoFirstFrame", parameterTypes);
                OnPlayerRenderVideoFirstFrameMethod.setAccessible(true);
            }

            OnPlayerRenderVideoFirstFrameMethod.invoke(callbackHandler, streamID);

        } catch (NoSuchMethodException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
    }

    /**
     * Looks up onPublisherRenderVideoFirstFrame with only a ZegoPublishChannel parameter; an
     * overload with any other parameter list would not be found.
     */
    public static void callOnPublisherRenderVideoFirstFrameMethod(Object callbackHandler, ZegoPublishChannel channel) {
        try {
            if (OnPublisherRenderVideoFirstFrameMethod == null) {
                Class<?> iZegoEventHandlerClass = IZegoEventHandler.class;
                Class<?>[] parameterTypes = {ZegoPublishChannel.class};
                OnPublisherRenderVideoFirstFrameMethod = iZegoEventHandlerClass.getDeclaredMethod("onPublisherRenderVideoFirstFrame", parameterTypes);
                OnPublisherRenderVideoFirstFrameMethod.setAccessible(true);
            }

            OnPublisherRenderVideoFirstFrameMethod.invoke(callbackHandler, channel);

        } catch (NoSuchMethodException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
    }

    /**
     * Same pattern for onPublisherCapturedVideoFirstFrame, cached separately from the render
     * first-frame method.
     */
    public static void callOnPublisherCapturedVideoFirstFrameMethod(Object callbackHandler, ZegoPublishChannel channel) {
        try {
            if (OnPublisherCapturedVideoFirstFrameMethod == null) {
                Class<?> iZegoEventHandlerClass = IZegoEventHandler.class;
                Class<?>[] parameterTypes = {ZegoPublishChannel.class};
                OnPublisherCapturedVideoFirstFrameMethod = iZegoEventHandlerClass.getDeclaredMethod("onPublisherCapturedVideoFirstFrame", parameterTypes);
                OnPublisherCapturedVideoFirstFrameMethod.setAccessible(true);
            }

            OnPublisherCapturedVideoFirstFrameMethod.invoke(callbackHandler, channel);

        } catch (NoSuchMethodException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
    }

    /**
     * Looks up onPlayerRenderCameraVideoFirstFrame, a different method from
     * onPlayerRenderVideoFirstFrame despite the same String parameter, so each keeps its own
     * cache.
     */
    public static void callOnPlayerRenderCameraVideoFirstFrameMethod(Object callbackHandler, String streamID) {
        try {
            if (OnPlayerRenderCameraVideoFirstFrameMethod == null) {
                Class<?> iZegoEventHandlerClass = IZegoEventHandler.class;
                Class<?>[] parameterTypes = {String.class};
                OnPlayerRenderCameraVideoFirstFrameMethod = iZegoEventHandlerClass.getDeclaredMethod("onPlayerRenderCameraVideoFirstFrame", parameterTypes);
                OnPlayerRenderCameraVideoFirstFrameMethod.setAccessible(true);
            }

            OnPlayerRenderCameraVideoFirstFrameMethod.invoke(callbackHandler, streamID);

        } catch (NoSuchMethodException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
    }

    /**
     * Signals the first received video frame of streamID through the lazily cached
     * onPlayerRecvVideoFirstFrame.
     */
    public static void callOnPlayerRecvVideoFirstFrameMethod(Object callbackHandler, String streamID) {
        try {
            if (OnPlayerRecvVideoFirstFrameMethod == null) {
                Class<?> iZegoEventHandlerClass = IZegoEventHandler.class;
                Class<?>[] parameterTypes = {String.class};
                OnPlayerRecvVideoFirstFrameMethod = iZegoEventHandlerClass.getDeclaredMethod("onPlayerRecvVideoFirstFrame", parameterTypes);
                OnPlayerRecvVideoFirstFrameMethod.setAccessible(true);
            }

            OnPlayerRecvVideoFirstFrameMethod.invoke(callbackHandler, streamID);

        } catch (NoSuchMethodException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
    }

    /**
     * Passes codecID before streamID, matching the ZegoVideoCodecID, String order used for the
     * lookup.
     */
    public static void callOnPlayerLowFpsWarningMethod(Object callbackHandler, ZegoVideoCodecID codecID, String streamID) {
        try {
            if (OnPlayerLowFpsWarningMethod == null) {
                Class<?> iZegoEventHandlerClass = IZegoEventHandler.class;
                Class<?>[] parameterTypes = {ZegoVideoCodecID.class, String.class};
                OnPlayerLowFpsWarningMethod = iZegoEventHandlerClass.getDeclaredMethod("onPlayerLowFpsWarning", parameterTypes);
                OnPlayerLowFpsWarningMethod.setAccessible(true);
            }

            OnPlayerLowFpsWarningMethod.invoke(callbackHandler, codecID, streamID);

        } catch (NoSuchMethodException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
    }

    /**
     * Forwards a remote camera state change for streamID; a failed lookup or handler exception is
     * dropped as in the other helpers.
     */
    public static void callOnRemoteCameraStateUpdateMethod(Object callbackHandler, String streamID, ZegoRemoteDeviceState state) {
        try {
            if (OnRemoteCameraStateUpdateMethod == null) {
                Class<?> iZegoEventHandlerClass = IZegoEventHandler.class;
                Class<?>[] parameterTypes = {String.class, ZegoRemoteDeviceState.class};
                OnRemoteCameraStateUpdateMethod = iZegoEventHandlerClass.getDeclaredMethod("onRemoteCameraStateUpdate", parameterTypes);
                OnRemoteCameraStateUpdateMethod.setAccessible(true);
            }

            OnRemoteCameraStateUpdateMethod.invoke(callbackHandler, streamID, state);

        } catch (NoSuchMethodException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
    }

    /**
     * Packs the four numbers into the shared trafficControlInfo and passes it with the channel to
     * onEncodedDataTrafficControl. For example, width 640, height 360, fps 15 and bitrate 800 land
     * in the matching fields of that one object, which the next call overwrites.
     */
    public static void callCustomVideoCaptureOnEncodedDataTrafficControlMethod(Object callbackHandler, int width, int height, int fps, int bitrate, ZegoPublishChannel channel) {
        try {
            // If this lookup throws, the shared object keeps its previous values, because its
            // fields are set only after the lookup succeeds.
            if (CustomVideoCapturOnEncodedDataTrafficControl == null) {
                Class<?> iZegoCustomVideoCaptureHandlerClass = IZegoCustomVideoCaptureHandler.class;
                Class<?>[] parameterTypes = {ZegoTrafficControlInfo.class, ZegoPublishChannel.class};
                CustomVideoCapturOnEncodedDataTrafficControl = iZegoCustomVideoCaptureHandlerClass.getDeclaredMethod("onEncodedDataTrafficControl", parameterTypes);
                CustomVideoCapturOnEncodedDataTrafficControl.setAccessible(true);
            }

            // The fields are written before args is built, so the handler receives this call's
            // values in the shared object.
            trafficControlInfo.bitrate = bitrate;
            trafficControlInfo.fps = fps;
            trafficControlInfo.height = height;
            trafficControlInfo.width = width;

            // An explicit Object array given to the varargs invoke is used as the argument list
            // itself, so the handler receives two arguments, not one array.
            Object[] args = {trafficControlInfo, channel};
            CustomVideoCapturOnEncodedDataTrafficControl.invoke(callbackHandler, args);

        } catch (NoSuchMethodException ignored) {
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
    }

    /**
     * Caches onPlayerTakeSnapshotResult of IZegoMediaPlayerTakeSnapshotCallback at class load; it
     * is the last lookup in the static block.
     */
    private static void initMediaPlayerSnapshotMethod() {
        try {
            Class<?> IZegoMediaPlayerTakeSnapshotCallbackClass = IZegoMediaPlayerTakeSnapshotCallback.class;

            CallMediaPlayerSnapshotMethod = IZegoMediaPlayerTakeSnapshotCallbackClass.getDeclaredMethod("onPlayerTakeSnapshotResult", int.class, Bitmap.class);

            CallMediaPlayerSnapshotMethod.setAccessible(true);

        } catch (NoSuchMethodException ignored) {
        }
    }


    /**
     * Delivers a snapshot result, an error code and a Bitmap, to the snapshot callback; skipped if
     * the lookup at class load failed, and exceptions thrown by the callback are not passed back
     * to the caller.
     */
    public static void callMediaPlayerSnapshotMethod(Object callbackHandler, int errorCode, Bitmap snapshot) {
        try {
            if (CallMediaPlayerSnapshotMethod == null) {
                return;
            }

            CallMediaPlayerSnapshotMethod
                    .invoke(callbackHandler, errorCode, snapshot);

        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException ignored) {
        }
    }

}
