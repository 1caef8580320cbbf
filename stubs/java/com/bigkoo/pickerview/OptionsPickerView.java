package com.bigkoo.pickerview;

/*
 * Replacement for Android-PickerView (com.bigkoo.pickerview, not served here): a linked
 * three-level option picker (e.g. province / city / county). Each wheel shows the items of the
 * list level chosen on the wheel before it; submit reports the three indices.
 */

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final OnOptionsSelectListener optionsSelectListener;
    private final boolean[] cyclic;
    private final int[] selected;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;

    private OptionsPickerView(Builder builder) {
        super(builder.context, builder.textContentConfirm, builder.textContentCancel, builder.textContentTitle,
                builder.textSizeSubmitCancel, builder.textSizeTitle, builder.cancelable, false);
        this.optionsSelectListener = builder.optionsSelectListener;
        this.cyclic = builder.cyclic;
        this.selected = builder.selected;
    }

    /** Sets the three linked levels: options2Items.get(i) belongs to options1Items.get(i), options3Items.get(i).get(j) to options2Items.get(i).get(j). */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        wheels.removeAllViews();
        for (int i = 0; i < 3; i++) {
            pickers[i] = null;
        }
        pickers[0] = addWheel(null);
        if (options2Items != null) {
            pickers[1] = addWheel(null);
        }
        if (options3Items != null) {
            pickers[2] = addWheel(null);
        }
        pickers[0].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecond(0);
                fillThird(0);
            }
        });
        if (pickers[1] != null) {
            pickers[1].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    fillThird(0);
                }
            });
        }
        fill(0, options1Items, selected[0]);
        fillSecond(selected[1]);
        fillThird(selected[2]);
    }

    private void fillSecond(int select) {
        if (pickers[1] != null) {
            fill(1, itemsAt(options2Items, pickers[0].getValue()), select);
        }
    }

    private void fillThird(int select) {
        if (pickers[2] != null) {
            List<List<T>> cities = itemsAt(options3Items, pickers[0].getValue());
            fill(2, itemsAt(cities, pickers[1] == null ? 0 : pickers[1].getValue()), select);
        }
    }

    private static <E> List<E> itemsAt(List<List<E>> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || lists.get(index) == null) {
            return Collections.emptyList();
        }
        return lists.get(index);
    }

    private void fill(int level, List<T> items, int select) {
        NumberPicker picker = pickers[level];
        if (items == null) {
            items = Collections.emptyList();
        }
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            names[i] = text(items.get(i));
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setWrapSelectorWheel(cyclic[level]);
        picker.setEnabled(!items.isEmpty());
        picker.setValue(select >= 0 && select < names.length ? select : 0);
    }

    /** The text a wheel shows for an item: getPickerViewText(), else getName(), else toString(). */
    private static String text(Object item) {
        if (item == null) {
            return "";
        }
        for (String name : new String[]{"getPickerViewText", "getName"}) {
            try {
                Method method = item.getClass().getMethod(name);
                method.setAccessible(true);
                Object value = method.invoke(item);
                return value == null ? "" : value.toString();
            } catch (Exception ignored) {
                // no such getter: try the next one
            }
        }
        return item.toString();
    }

    @Override
    protected void returnData(View submitView) {
        if (optionsSelectListener != null && pickers[0] != null) {
            optionsSelectListener.onOptionsSelect(pickers[0].getValue(),
                    pickers[1] == null ? 0 : pickers[1].getValue(),
                    pickers[2] == null ? 0 : pickers[2].getValue(), submitView);
        }
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private String textContentConfirm;
        private String textContentCancel;
        private String textContentTitle;
        private boolean cancelable = true;
        private int textSizeSubmitCancel;
        private int textSizeTitle;
        private boolean[] cyclic = {false, false, false};
        private int[] selected = {0, 0, 0};

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public Builder setSubmitText(String textContentConfirm) {
            this.textContentConfirm = textContentConfirm;
            return this;
        }

        public Builder setCancelText(String textContentCancel) {
            this.textContentCancel = textContentCancel;
            return this;
        }

        public Builder setTitleText(String textContentTitle) {
            this.textContentTitle = textContentTitle;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setSubCalSize(int textSizeSubmitCancel) {
            this.textSizeSubmitCancel = textSizeSubmitCancel;
            return this;
        }

        public Builder setTitleSize(int textSizeTitle) {
            this.textSizeTitle = textSizeTitle;
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            this.cyclic = new boolean[]{cyclic1, cyclic2, cyclic3};
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            this.selected = new int[]{option1, option2, option3};
            return this;
        }

        public <T> OptionsPickerView<T> build() {
            return new OptionsPickerView<>(this);
        }
    }
}
