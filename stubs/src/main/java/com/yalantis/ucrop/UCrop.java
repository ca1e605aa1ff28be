// Stand-in for uCrop (com.yalantis.ucrop): keeps the crop request; start() opens no crop screen.
package com.yalantis.ucrop;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class UCrop {
    final Uri source;
    final Uri destination;
    final ArrayList<String> dataSource;
    Options options;
    UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination, ArrayList<String> dataSource) {
        this.source = source;
        this.destination = destination;
        this.dataSource = dataSource;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination, dataSource);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        this.imageEngine = engine;
    }

    /**
     * Opens nothing, unlike uCrop, whose start launches its crop screen for a result under the
     * given request code.
     */
    public void start(Activity activity, Fragment fragment, int requestCode) {
    }

    public static class Options {
        boolean circleDimmedLayer;
        boolean showCropGrid = true;

        public void setCircleDimmedLayer(boolean circleDimmedLayer) {
            this.circleDimmedLayer = circleDimmedLayer;
        }

        public void setShowCropGrid(boolean showCropGrid) {
            this.showCropGrid = showCropGrid;
        }
    }
}
