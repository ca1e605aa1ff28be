/*
 * Holds one lazily created shared instance of each of three interceptors; each getter creates its
 * instance on its first call and returns that same object afterwards, so every client built from
 * these getters shares them.
 */
package com.mitano.m2m.intercepter;

import com.mitano.m2m.utils.BaseUtils;

import okhttp3.logging.HttpLoggingInterceptor;

public abstract class Interceptors {
    private static HttpLoggingInterceptor loggingInterceptor;
    private static DataUIParameterEncrypt dataUIParameterEncrypt;
    private static SignInterceptor signInterceptor;
    public static DataUIParameterEncrypt getDataUIParameterEncrypt(){

        if(dataUIParameterEncrypt==null){
            dataUIParameterEncrypt = new DataUIParameterEncrypt();
        }
        return dataUIParameterEncrypt;
    }
    public static HttpLoggingInterceptor getLoggingInterceptor(){
        if (loggingInterceptor==null){
            // Each log line is passed through BaseUtils.decodeUnicode; level BODY logs headers and
            // full request and response bodies.
            loggingInterceptor =new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String s) {
                    String decondeMessage  = BaseUtils.INSTANCE.decodeUnicode(s);

                }
            }).setLevel(HttpLoggingInterceptor.Level.BODY);
        }
        return loggingInterceptor;
    }

    public static SignInterceptor getSignInterceptor(){
        if (signInterceptor==null){
            signInterceptor = new SignInterceptor();
        }
        return signInterceptor;
    }
}
