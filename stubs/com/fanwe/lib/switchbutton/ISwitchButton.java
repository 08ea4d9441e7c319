// Stand-in for FSwitchButton's ISwitchButton: a checked switch that reports changes to its callback.
package com.fanwe.lib.switchbutton;

public interface ISwitchButton {
    void setChecked(boolean checked, boolean anim, boolean notifyCallback);

    void setOnCheckedChangeCallback(OnCheckedChangeCallback callback);

    interface OnCheckedChangeCallback {
        void onCheckedChanged(boolean checked, ISwitchButton view);
    }
}
