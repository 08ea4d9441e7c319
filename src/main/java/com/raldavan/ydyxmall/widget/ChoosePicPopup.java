/*
 * Bottom popup offering camera, album or cancel: taps on the first two report source code 0 or 1
 * to the listener set by setListener, and cancel dismisses the popup.
 */
package com.raldavan.ydyxmall.widget;

import android.content.Context;
import android.view.View;

import com.raldavan.ydyxmall.R;

public class ChoosePicPopup extends BasePopupWindow {

    private OnPicSourceListener listener;

    public void setListener(OnPicSourceListener listener) {
        this.listener = listener;
    }

    public ChoosePicPopup(Context context) {
        super(context, R.layout.view_pop_chose_pic);
        // This is the base layout with this class's layout nested inside it, so the three option
        // views are found through it.
        View view =getContentView();
        view.findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before any tap. Choosing a source leaves the popup
                // open, so the caller has to dismiss it.
                listener.onSourceChosen(0);
            }
        });
        view.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSourceChosen(1);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public interface OnPicSourceListener {
        void onSourceChosen(int sourceCode);
    }
}
