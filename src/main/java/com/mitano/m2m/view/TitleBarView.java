/*
 * Builds a custom title bar. Construction inflates the common title bar layout into this view. It
 * then fills the title, left and right texts, the images, colours and background from the
 * TitleBarView XML attributes, and wires click listeners on four child views. Each listener
 * forwards to one of four callback interfaces set through the setters, and does nothing while that
 * callback is null. After construction, callers change texts, the right image and the second left
 * image's visibility through the setters or getBinding.
 */
package com.mitano.m2m.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mitano.m2m.R;
import com.mitano.m2m.databinding.CommonTitleBarBinding;

public class TitleBarView extends ConstraintLayout {
    private static final String TAG = "TitleBarView";
    private Context mContext;
    /**
     * Set in init, which every constructor calls, so all accessors below can rely on it being
     * non-null.
     */
    CommonTitleBarBinding binding;

    /**
     * Fired by clicks on llLeft; the other three callbacks belong to ivLeft2, tvRight and ivRight.
     */
    private ItemOnClickCallBack itemOnClickCallBack;

    /**
     * Listeners read these fields on each click, so a callback set or replaced at any time is used
     * from the next click, and null silences it.
     */
    public void setItemOnClickCallBack(ItemOnClickCallBack itemOnClickCallBack) {
        this.itemOnClickCallBack = itemOnClickCallBack;
    }


    private ItemLeftImageOnCLickCallBack itemLeftImageOnClickCallBack;

    public void setItemLeftImageOnClickCallBack(ItemLeftImageOnCLickCallBack itemLeftImageOnClickCallBack) {
        this.itemLeftImageOnClickCallBack = itemLeftImageOnClickCallBack;
    }


    private ItemRightImageOnCLickCallBack itemRightImageOnCLickCallBack;

    public void setItemRightImageOnClickCallBack(ItemRightImageOnCLickCallBack itemRightImageOnCLickCallBack) {
        this.itemRightImageOnCLickCallBack = itemRightImageOnCLickCallBack;
    }

    private ItemRightOnCLickCallBack itemRightOnCLickCallBack;

    public void setItemRightOnClickCallBack(ItemRightOnCLickCallBack itemRightOnCLickCallBack) {
        this.itemRightOnCLickCallBack = itemRightOnCLickCallBack;
    }

    /**
     * Takes View.VISIBLE, INVISIBLE or GONE and affects only ivLeft2, not ivLeft.
     */
    public void setVisibilityLeftImage(int visibility) {
        binding.ivLeft2.setVisibility(visibility);
    }

    public interface ItemLeftImageOnCLickCallBack {
        public void titleBarLeftImageOnclick();
    }

    public interface ItemOnClickCallBack {
        public void titleBarLeftOnclick();
    }

    public interface ItemRightOnCLickCallBack {
        public void titleBarRightOnclick();
    }

    public interface ItemRightImageOnCLickCallBack {
        public void titleBarRightImageOnclick();
    }

    /**
     * With no attribute set, every lookup in init falls back to its default.
     */
    public TitleBarView(Context context) {
        super(context);
        init(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // attachToRoot true makes the inflated layout children of this ConstraintLayout, and it
        // must happen before any binding field is used below.
        binding = CommonTitleBarBinding.inflate(LayoutInflater.from(context), this, true);
        // Attributes are read by their index in the TitleBarView styleable
        TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.TitleBarView);
        binding.tvTitle.setText(array.getString(9));
        // Colours fall back to R.color.white when the attribute is absent, as do the right and
        // left text colours.
        binding.tvTitle.setTextColor(array.getColor(10, getResources().getColor(R.color.white)));
        // getDrawable and getString return null for absent attributes, so an unset attribute
        // clears this image, text or background rather than keeping the layout's value.
        binding.ivLeft.setImageDrawable(array.getDrawable(2));
        binding.ivLeft2.setImageDrawable(array.getDrawable(3));
        binding.tvRight.setText(array.getString(7));
        // An unset size gives 16, which setTextSize(float) treats as scaled pixels; only tvRight
        // takes its size from attributes.
        binding.tvRight.setTextSize(array.getFloat(8, 16));
        binding.tvRight.setTextColor(array.getColor(5, getResources().getColor(R.color.white)));
        binding.ivRight.setImageDrawable(array.getDrawable(6));
        binding.clBar.setBackground(array.getDrawable(0));
        binding.tvLeft.setText(array.getString(4));
        binding.tvLeft.setTextColor(array.getColor(1, getResources().getColor(R.color.white)));
        // The callback field is checked when the click happens, not captured here, so callbacks
        // set after construction still work.
        binding.llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnClickCallBack != null) {
                    itemOnClickCallBack.titleBarLeftOnclick();
                }
            }
        });
        binding.ivLeft2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemLeftImageOnClickCallBack != null) {
                    itemLeftImageOnClickCallBack.titleBarLeftImageOnclick();
                }
            }
        });
        binding.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemRightOnCLickCallBack != null) {
                    itemRightOnCLickCallBack.titleBarRightOnclick();
                }
            }
        });
        binding.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemRightImageOnCLickCallBack != null) {
                    itemRightImageOnCLickCallBack.titleBarRightImageOnclick();
                }
            }
        });
        // Must come after every read above, because the TypedArray may not be used once recycled.
        array.recycle();
    }

    public void setTitleText(String text) {
        binding.tvTitle.setText(text);
    }

    public void setLeftText(String text) {
        binding.tvLeft.setText(text);
    }

    public void setRightText(String text) {
        binding.tvRight.setText(text);
    }

    public String getRightText() {
        return binding.tvRight.getText().toString();
    }

    public void setRightImage(Drawable drawable) {
        binding.ivRight.setImageDrawable(drawable);
    }

    /**
     * No view state is copied into fields, so edits made through the binding stay consistent with
     * getRightText.
     */
    public CommonTitleBarBinding getBinding() {
        return binding;
    }
}
