/*
 * Every lookup here reports nothing: both binder methods return null, the layout id for any tag is
 * 0, and no BR id has a name. Data binding therefore finds no generated binding in this module.
 */
package com.torrerix.component;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The component module's mapper: its layouts use view binding only, so it maps no layout. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // 0 is never a valid resource id, so it tells the caller that the tag is unknown.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
