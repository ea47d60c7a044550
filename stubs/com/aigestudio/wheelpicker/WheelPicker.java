// Stand-in for com.aigestudio.wheelpicker.WheelPicker (third-party wheel picker, not served by any registry):
// holds the items and the selected position, and tells its listener when the selection moves.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * In this stub the view draws nothing and takes no touch or fling, unlike the library's picker,
 * which draws the wheel and scrolls it.
 */
public class WheelPicker extends View {
    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private List data = new ArrayList<>();
    private int selected;
    private OnItemSelectedListener listener;

    public WheelPicker(Context context) { this(context, null); }

    public WheelPicker(Context context, AttributeSet attrs) { super(context, attrs); }

    public List getData() { return data; }

    public void setData(List data) {
        this.data = data == null ? new ArrayList<>() : data;
        selected = 0;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) { this.listener = listener; }

    public int getCurrentItemPosition() { return selected; }

    public int getSelectedItemPosition() { return selected; }

    public void setSelectedItemPosition(int position) {
        selected = position;
        if (listener != null && position >= 0 && position < data.size()) listener.onItemSelected(this, data.get(position), position);
    }
}
