/*
 * Holds the state of a geometric-shape screen as five observable values: the selected shape type,
 * starting at CIRCLE, and title, hint, caption and input strings, each starting empty. Each value
 * is a private MutableLiveData exposed as a read-only LiveData, so only the setters here can
 * change it.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torrerix.education.view.GeometricShapeView

class GeometricToolkitViewModel:ViewModel() {

    private val shapeType = MutableLiveData(GeometricShapeView.ShapeType.CIRCLE)
    val shapeTypeLive: LiveData<GeometricShapeView.ShapeType> = shapeType
    /**
     * Assigns through value, which LiveData allows only on the main thread; observers of
     * shapeTypeLive then receive the new shape.
     */
    fun setShapeType(shape: GeometricShapeView.ShapeType){
        shapeType.value = shape
    }

    private val titleText = MutableLiveData("")
    val titleTextLive: LiveData<String> = titleText
    fun setTitleText(title: String){
        titleText.value = title
    }

    private val hintText = MutableLiveData("")
    val hintTextLive: LiveData<String> = hintText
    fun setHintText(hint: String){
        hintText.value = hint
    }

    private val captionText = MutableLiveData("")
    val captionTextLive: LiveData<String> = captionText
    fun setCaptionText(hint: String){
        captionText.value = hint
    }

    private val inputText = MutableLiveData("")
    val inputTextLive: LiveData<String> = inputText
    fun setInputText(string: String){
        inputText.value = string
    }

}
