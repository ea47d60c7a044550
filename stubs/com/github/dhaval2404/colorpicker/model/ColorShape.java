// Stand-in for ColorPicker's shape enum (com.github.dhaval2404.colorpicker.model.ColorShape); the library is not served.
package com.github.dhaval2404.colorpicker.model;

public enum ColorShape {
    SQAURE, CIRCLE
}
