package com.torrerix.education.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.GeometricNavAdapter
import com.torrerix.education.data.GeometricNavData
import com.torrerix.education.data.GeometricToolkitViewData
import com.torrerix.education.databinding.EducationActivityGeometricToolkitBinding
import com.torrerix.education.view.GeometricShapeView.ShapeType
import com.torrerix.education.viewmodel.GeometricToolkitViewModel
import unnamed.CipherUtil2
import kotlin.math.PI

/** Geometric toolkit: pick a shape, type its lengths, and compute its area. */
class GeometricToolkitActivity : BaseActivity<EducationActivityGeometricToolkitBinding>() {

    private val viewModel: GeometricToolkitViewModel by viewModels()
    private lateinit var navAdapter: GeometricNavAdapter

    override fun inflateBinding() = EducationActivityGeometricToolkitBinding.inflate(layoutInflater)

    override fun initViews() {
        val viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as GeometricToolkitViewData
        val themeColor = Color.parseColor(viewData.themeColor)
        GlideUtils.loadImage(this, binding.background, viewData.bgImgUrl)
        binding.geometricShapeView.setShapeColor(themeColor)
        navAdapter = GeometricNavAdapter(themeColor)
        binding.startNav.layoutManager = LinearLayoutManager(this)
        binding.startNav.adapter = navAdapter
        navAdapter.setList(ShapeType.values().map { GeometricNavData(it.name, "") })
        navAdapter.setOnItemClickListener { _, _, position -> viewModel.setShapeType(ShapeType.values()[position]) }
        viewModel.shapeTypeLive.observe(this) { showShape(it) }
        viewModel.inputTextLive.observe(this) { binding.output.setText(it) }
        binding.computeButton.setOnClickListener { viewModel.setInputText(compute(viewModel.shapeTypeLive.value!!)) }
        binding.clearButton.setOnClickListener {
            listOf(binding.inputA, binding.inputB, binding.inputC).forEach { it.setText("") }
            viewModel.setInputText("")
        }
        binding.copyButton.setOnClickListener {
            (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText(null, binding.output.text))
        }
    }

    private fun showShape(shape: ShapeType) {
        navAdapter.shapeType = shape
        binding.geometricShapeView.shapeType = shape
        val boxes = listOf(binding.inputBoxA, binding.inputBoxB, binding.inputBoxC)
        val titles = listOf(binding.titleA, binding.titleB, binding.titleC)
        boxes.forEachIndexed { i, box -> box.visibility = if (i < shape.params.size) View.VISIBLE else View.GONE }
        shape.params.forEachIndexed { i, p -> titles[i].text = p }
        binding.clearButton.performClick()
    }

    /** The area of [shape] from the typed lengths; empty while a length is missing. */
    private fun compute(shape: ShapeType): String {
        val v = listOf(binding.inputA, binding.inputB, binding.inputC).take(shape.params.size)
            .map { it.text.toString().toDoubleOrNull() ?: return "" }
        val area = when (shape) {
            ShapeType.CIRCLE -> PI * v[0] * v[0]
            ShapeType.SQUARE -> v[0] * v[0]
            ShapeType.RECTANGLE -> v[0] * v[1]
            ShapeType.TRIANGLE -> v[0] * v[1] / 2
            ShapeType.TRAPEZOID -> (v[0] + v[1]) * v[2] / 2
        }
        return String.format("%.2f", area)
    }
}
