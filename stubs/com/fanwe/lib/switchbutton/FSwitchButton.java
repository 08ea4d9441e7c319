// Stand-in for FSwitchButton's FSwitchButton: the framework Switch, telling its callback of every change unless set silently.
package com.fanwe.lib.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class FSwitchButton extends Switch implements ISwitchButton {
    private OnCheckedChangeCallback callback;
    private boolean silent;

    public FSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setChecked(boolean checked) {
        boolean changed = checked != isChecked();
        super.setChecked(checked);
        if (changed && !silent && callback != null) {
            callback.onCheckedChanged(checked, this);
        }
    }

    @Override
    public void setChecked(boolean checked, boolean anim, boolean notifyCallback) {
        silent = !notifyCallback;
        setChecked(checked);
        silent = false;
        if (!anim) {
            jumpDrawablesToCurrentState();
        }
    }

    @Override
    public void setOnCheckedChangeCallback(OnCheckedChangeCallback callback) {
        this.callback = callback;
    }
}
