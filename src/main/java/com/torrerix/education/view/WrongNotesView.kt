/*
 * Shows a grid of wrong-notes subjects backed by WrongNotesViewModel and sets up subject adding,
 * icon picking, and drag reordering in edit mode. setDataJson must run before initView, because
 * the lazy dialogs, the adapter and the color setup all read viewData. initView inflates the
 * binding, wires the listeners and observes the view model's LiveData, which pushes each subject
 * list into the adapter with an add tile in front. Subjects are seeded either from a JSON list or,
 * when that parse fails, from nine built-in entries, in each case only while a flag in MMKV
 * storage still reads true.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast

import androidx.activity.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.viewmodel.JsonViewModel
import com.torrerix.education.activity.WrongNotesAddNoteActivity
import com.torrerix.education.adapter.DragSortCallback
import com.torrerix.education.adapter.WrongNotesSubjectAdapter
import com.torrerix.education.data.SubjectWithNoteCount
import com.torrerix.education.data.WrongNoteSubjectIconType
import com.torrerix.education.data.WrongNotesDefaultData
import com.torrerix.education.data.WrongNotesSubjectEntity
import com.torrerix.education.data.WrongNotesViewData
import com.torrerix.education.databinding.EducationViewWrongNotesBinding
import com.torrerix.education.db.notes.WrongNotesDatabase
import com.torrerix.education.dialog.WrongNotesAddIconDialog
import com.torrerix.education.dialog.WrongNotesAddSubjectDialog
import com.torrerix.education.viewmodel.WrongNotesViewModel
import com.torrerix.education.viewmodel.WrongNotesViewModelFactory

import unnamed.CipherUtil2
import unnamed.MmkvManager

class WrongNotesView : JsonBaseView {
    override fun onAttach() {

    }

    override fun onDetach() {

    }

    override fun setViewJson(viewJson: String) {

    }

    /**
     * Reading this before setDataJson has assigned it throws UninitializedPropertyAccessException.
     */
    private lateinit var viewData: WrongNotesViewData

    private val shared by lazy { MmkvManager.getInstance(context) }

    private val binding by lazy { EducationViewWrongNotesBinding.inflate(LayoutInflater.from(context)) }
    private val dao by lazy { WrongNotesDatabase.getDatabase(context).wrongNotesDao() }
    /**
     * Scoped to the host activity, so other users of viewModels() in that activity share this
     * instance; the factory supplies the DAO.
     */
    private val viewModel: WrongNotesViewModel by hostActivity().viewModels { WrongNotesViewModelFactory(dao) }
    /**
     * Both dialogs and the adapter receive the same viewData object.
     */
    private val addSubjectDialog by lazy { WrongNotesAddSubjectDialog(context, viewData) }
    private val selectIconDialog by lazy { WrongNotesAddIconDialog(context, viewData) }
    private val subjectAdapter by lazy { WrongNotesSubjectAdapter(viewData, addSubjectDialog, viewModel) }
    /**
     * Reorders reach updateOrder only when allowDrag is true, and the editMode observer sets
     * allowDrag.
     */
    private val dragSortCallback by lazy {
        DragSortCallback(subjectAdapter) { reorderedList ->
            viewModel.updateOrder(reorderedList)
        }
    }
    private val jsonViewModel: JsonViewModel by hostActivity().viewModels()


    //================= JsonBaseView Implementation ===================
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onDataRefresh() {

    }

    override fun initView() {
        addView(binding.root)

        setupViewsInternal()
        observeViewModel()
    }

    override fun setDataJson(dataJson: String) {
        // Gson does not catch malformed JSON here, so a syntax error escapes this method.
        viewData = Gson().fromJson(dataJson, WrongNotesViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        try {
            // The TypeToken keeps the generic element type at runtime, so Gson builds
            // WrongNotesDefaultData objects.
            val list: List<WrongNotesDefaultData> = Gson().fromJson(dataListJson, object : TypeToken<List<WrongNotesDefaultData>>() {}.type)
            // This does not insert anything directly; the rawSubjects observer in observeViewModel
            // does the insert.
            viewModel.rawSubjects.value = list.toMutableList()
        } catch (e: Exception) {
            // Any exception from parsing or publishing lands here, and the flag defaults to true
            // when it has never been written.
            val isFirstLaunch = shared.getBoolean(CipherUtil2.decode(""), true)
            if (isFirstLaunch) {
                // The flag is cleared before inserting, so a later call skips this block.
                shared.putBoolean(CipherUtil2.decode(""), false)
                // Reversing makes the inserts run from Icon9 down to Icon1.
                listOf(
                    WrongNotesSubjectEntity(name = CipherUtil2.decode(""), icon = WrongNoteSubjectIconType.Icon1),
                    WrongNotesSubjectEntity(name = CipherUtil2.decode(""), icon = WrongNoteSubjectIconType.Icon2),
                    WrongNotesSubjectEntity(name = CipherUtil2.decode(""), icon = WrongNoteSubjectIconType.Icon3),
                    WrongNotesSubjectEntity(name = CipherUtil2.decode(""), icon = WrongNoteSubjectIconType.Icon4),
                    WrongNotesSubjectEntity(name = CipherUtil2.decode(""), icon = WrongNoteSubjectIconType.Icon5),
                    WrongNotesSubjectEntity(name = CipherUtil2.decode(""), icon = WrongNoteSubjectIconType.Icon6),
                    WrongNotesSubjectEntity(name = CipherUtil2.decode(""), icon = WrongNoteSubjectIconType.Icon7),
                    WrongNotesSubjectEntity(name = CipherUtil2.decode(""), icon = WrongNoteSubjectIconType.Icon8),
                    WrongNotesSubjectEntity(name = CipherUtil2.decode(""), icon = WrongNoteSubjectIconType.Icon9)
                ).reversed().forEach {
                    viewModel.insertSubject(it)
                }
            }
        }
    }

    private fun setupViewsInternal() {
        // parseColor accepts forms such as "#1E88E5", but a malformed value throws
        // IllegalArgumentException.
        val topColor = Color.parseColor(viewData.themeColor)
        binding.addNote.setBackgroundColor(topColor)

        binding.addNoteContainer.setBackgroundColor(Color.parseColor(viewData.addNoteContainerColor))

        GlideUtils.load(context, binding.addNoteIcon, viewData.addNoteBookIconUrl)

        // Three columns that scroll vertically.
        binding.subjectList.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.subjectList.adapter = subjectAdapter

        // Attaching the helper is what routes touch gestures to dragSortCallback.
        ItemTouchHelper(dragSortCallback).attachToRecyclerView(binding.subjectList)

        binding.addNote.setOnClickListener {
            // Add-note clicks are ignored while subjects are being managed.
            if (viewModel.editMode.value == true) return@setOnClickListener
            val subjects = viewModel.subjectsWithCount.value
            // A list that has not been emitted yet (null) is treated like an empty one, so no
            // launch happens without a subject.
            if (subjects.isNullOrEmpty()) {
                Toast.makeText(context, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // No subject is preselected for a new note.
            launchAddNote(context, viewData, null, WrongNotesViewModel.ActionMode.Add)
        }

        binding.manageSubject.setOnClickListener {
            // The editMode observer reacts to this by switching drag and the button label.
            viewModel.toggleEditMode()
        }

        addSubjectDialog.setOnIconClickListener {
            selectIconDialog.show()
        }

        // Only the name and icon are set, so the other entity fields take their defaults.
        addSubjectDialog.setOnSubmitListener { type, name ->
            viewModel.insertSubject(
                WrongNotesSubjectEntity(
                    name = name,
                    icon = type
                )
            )
        }

        // The icon picker only feeds its choice back into the open add-subject dialog.
        selectIconDialog.setOnIconSelectedListener {
            addSubjectDialog.setIconType(it)
        }
    }

    private fun observeViewModel() {
        // A placeholder with position -1 and count -1 is prepended, so the adapter receives one
        // more item than there are subjects (for example, 4 subjects give 5 items).
        viewModel.subjectsWithCount.observe(hostActivity()) { subjects ->
            subjectAdapter.setList(listOf(
                SubjectWithNoteCount(
                    WrongNotesSubjectEntity(
                        name = CipherUtil2.decode(""),
                        icon = WrongNoteSubjectIconType.IconAdd,
                        position = -1
                    ), -1
                )
            ) + subjects)
        }

        viewModel.editMode.observe(hostActivity()) { isEdit ->
            // 开启编辑模式后可以拖拽排序
            dragSortCallback.allowDrag = isEdit
            // The callback and the adapter both receive the flag, so drag gating and item state
            // stay in step.
            subjectAdapter.setAllowDrag(isEdit)
            if (isEdit)
                binding.manageSubject.text = CipherUtil2.decode("")
            else
                binding.manageSubject.text = CipherUtil2.decode("")
        }

        // 在新安装第一次点开错题本的时候才导入预设
        viewModel.rawSubjects.observe(this) { list ->
            if (list.isNotEmpty()) {
                // Only non-empty lists reach this point, so an empty JSON array inserts nothing
                // and leaves the flag set.
                val flag = shared.getBoolean(CipherUtil2.decode(""), true)
                if (flag) {
                    shared.putBoolean(CipherUtil2.decode(""), false)
                    // Only the name and icon are copied from each default entry into a fresh
                    // entity.
                    list.map {
                        WrongNotesSubjectEntity(
                            name = it.name,
                            icon = it.icon
                        )
                    }.reversed().forEach {
                        viewModel.insertSubject(it)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Lives in the companion so that callers can open the editor without a view instance.
         */
        fun launchAddNote(context: Context, viewData: WrongNotesViewData?, subject: WrongNotesSubjectEntity?, actionModel: WrongNotesViewModel.ActionMode = WrongNotesViewModel.ActionMode.Add, noteId: Long? = null) {
            context.startActivity(
                Intent(context, WrongNotesAddNoteActivity::class.java).apply {
                    // The types of viewData and subject must be Parcelable or Serializable for
                    // these putExtra overloads to resolve.
                    putExtra(CipherUtil2.decode(""), viewData)
                    putExtra(CipherUtil2.decode(""), subject)
                    // The mode is sent as its ordinal, so reordering the ActionMode constants
                    // changes what the receiver decodes.
                    putExtra(CipherUtil2.decode(""), actionModel.ordinal)
                    // A nullable Long resolves to the Serializable overload, so a null noteId is
                    // stored as a null extra.
                    putExtra(CipherUtil2.decode(""), noteId)
                }
            )
        }
    }
}
