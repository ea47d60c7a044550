/*
 * Runs a resume editing hub. It reads a JianLiViewData from the launching Intent, lists five
 * section rows, and sends taps on header fields and rows to the matching edit screens, passing
 * that view data and sometimes a mode number. Person data is not kept in a field: it is loaded
 * through a new JianLiViewModel each time, so onResume repaints name, gender/age, phone and photo
 * after any edit screen returns. The save button checks the stored data section by section and
 * opens JianLiShowActivity only if every check passes.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.adapter.JianLiModelAdapter
import com.torrerix.education.data.JianLiModelData
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.databinding.EducationActivityJianLiBinding
import com.torrerix.education.viewmodel.JianLiViewModel
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.PermissionHelper2
import unnamed.ToastHelper2

class JianLiActivity : BaseActivity<EducationActivityJianLiBinding>() {


    /**
     * Set in initViews from the launching Intent and forwarded unchanged to every screen this
     * activity starts; it also supplies the theme colour and the fallback photo.
     */
    private lateinit var viewData: JianLiViewData

    private lateinit var modelAdapter: JianLiModelAdapter


    override fun createBinding(): EducationActivityJianLiBinding {
        return EducationActivityJianLiBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // The cast throws if the extra is missing or of another type, so this activity cannot open
        // without a JianLiViewData.
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt(""))
        as JianLiViewData
        binding.recycler.layoutManager = LinearLayoutManager(this)
        modelAdapter = JianLiModelAdapter()
        binding.recycler.adapter = modelAdapter
        // tabTitles is a property initializer, so it already holds its five titles here even
        // though it is declared later; their order fixes the meaning of the positions handled in
        // initClick.
        modelAdapter.setList(tabTitles)
        initClick()
        initData()
    }

    private fun initClick() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.name.setOnClickListener {
            val intent = Intent(this, JianLiPersonalActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), viewData)
            startActivity(intent)
        }
        binding.photo.setOnClickListener {
            PermissionHelper2.requestPermission(
                this,
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt("")
            ) {
                pickImage()
            }
        }
        binding.goal.setOnClickListener {
            val intent = Intent(this, JianLiGoalActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), viewData)
            startActivity(intent)
        }
        binding.comment.setOnClickListener {
            val intent = Intent(this, JianLiSelfActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), viewData)
            // Mode 0 opens JianLiSelfActivity for the comment; the fifth row opens the same screen
            // with mode 1.
            intent.putExtra(CipherUtil2.decrypt(""), 0)
            startActivity(intent)
        }
        // Rows map in pairs: positions 0 and 1 open JianLiEduAndWorkActivity with modes 1 and 2,
        // positions 2 and 3 open JianLiSkillAndHobbyActivity with modes 1 and 2, and position 4
        // opens JianLiSelfActivity with mode 1; any other position does nothing.
        modelAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == 0) {
                val intent = Intent(this, JianLiEduAndWorkActivity::class.java)
                intent.putExtra(CipherUtil2.decrypt(""), viewData)
                intent.putExtra(CipherUtil2.decrypt(""), 1)
                startActivity(intent)
            }
            if (position == 1) {
                val intent = Intent(this, JianLiEduAndWorkActivity::class.java)
                intent.putExtra(CipherUtil2.decrypt(""), viewData)
                intent.putExtra(CipherUtil2.decrypt(""), 2)
                startActivity(intent)
            }
            if (position == 2) {
                val intent = Intent(this, JianLiSkillAndHobbyActivity::class.java)
                intent.putExtra(CipherUtil2.decrypt(""), viewData)
                intent.putExtra(CipherUtil2.decrypt(""), 1)
                startActivity(intent)
            }
            if (position == 3) {
                val intent = Intent(this, JianLiSkillAndHobbyActivity::class.java)
                intent.putExtra(CipherUtil2.decrypt(""), viewData)
                intent.putExtra(CipherUtil2.decrypt(""), 2)
                startActivity(intent)
            }
            if (position == 4) {
                val intent = Intent(this, JianLiSelfActivity::class.java)
                intent.putExtra(CipherUtil2.decrypt(""), viewData)
                intent.putExtra(CipherUtil2.decrypt(""), 1)
                startActivity(intent)
            }
        }
        // Every section has to be filled in before the resume can be shown
        binding.save.setOnClickListener {
            // The checks run in a fixed order and stop at the first blank field, so only one toast
            // shows per tap.
            val personData = JianLiViewModel().loadPersonData(this)
            if (personData.name.isBlank()) {
                ToastHelper2.showToast(this, CipherUtil2.decrypt(""), 600L)
                return@setOnClickListener
            }
            if (personData.photoImgUrl.isBlank()) {
                ToastHelper2.showToast(this, CipherUtil2.decrypt(""), 600L)
                return@setOnClickListener
            }
            if (personData.job.jobName.isBlank()) {
                ToastHelper2.showToast(this, CipherUtil2.decrypt(""), 600L)
                return@setOnClickListener
            }
            if (personData.comment.isBlank()) {
                ToastHelper2.showToast(this, CipherUtil2.decrypt(""), 600L)
                return@setOnClickListener
            }
            if (personData.education.schoolName.isBlank()) {
                ToastHelper2.showToast(this, CipherUtil2.decrypt(""), 600L)
                return@setOnClickListener
            }
            if (personData.work.workContent.isBlank()) {
                ToastHelper2.showToast(this, CipherUtil2.decrypt(""), 600L)
                return@setOnClickListener
            }
            // Each flag becomes true if any entry in its list is non-blank. For example, hobbies
            // ["", " "] and skills ["x"] leave isTrue false and set isTrue2 true, so the check
            // below passes. Empty lists leave both flags false.
            var isTrue = false
            for (hobby in personData.hobbies) {
                if (hobby.isNotBlank()) {
                    isTrue = true
                }
            }
            var isTrue2 = false
            for (skill in personData.skills) {
                if (skill.isNotBlank()) {
                    isTrue2 = true
                }
            }
            // At least one hobby or one skill is required
            if (!isTrue && !isTrue2) {
                ToastHelper2.showToast(this, CipherUtil2.decrypt(""), 600L)
                return@setOnClickListener
            }
            // Here intent still means the Intent that started this activity, because the local
            // intent is declared only on the next line. If the extra is absent, the click throws
            // instead of opening the preview.
            val jianLiTemModel = intent.getSerializableExtra(CipherUtil2.decrypt(""))
                ?: throw NullPointerException(CipherUtil2.decrypt(""))
            val intent = Intent(this, JianLiShowActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), viewData)
            intent.putExtra(CipherUtil2.decrypt(""), jianLiTemModel as JianLiModelData)
            startActivity(intent)
        }
    }

    private fun initData() {
        // Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // accepts.
        binding.save.setBackgroundColor(Color.parseColor(viewData.themeColor))
        ImageLoader2.with(this)
            .load(CipherUtil2.decrypt(""))
            .into(binding.icon1)
        ImageLoader2.with(this)
            .load(CipherUtil2.decrypt(""))
            .into(binding.icon4)
        ImageLoader2.with(this)
            .load(CipherUtil2.decrypt(""))
            .into(binding.icon3)
        ImageLoader2.with(this)
            .load(CipherUtil2.decrypt(""))
            .into(binding.icon2)
    }

    /**
     * Registered as a property initializer so that the registration happens before the activity
     * starts, as the Activity Result API requires. A cancelled pick or a result without a URI is
     * ignored.
     */
    private val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val data: Intent? = result.data
            data?.data?.let { uri ->
                savePhoto(uri)
            }
        }
    }

    /**
     * The action and MIME type come from decrypted constants, and the chosen URI comes back
     * through imagePickerLauncher.
     */
    private fun pickImage() {
        val intent = Intent(CipherUtil2.decrypt(""))
        intent.type = CipherUtil2.decrypt("")
        imagePickerLauncher.launch(intent)
    }

    /**
     * Only the URI string is stored, and it replaces photoImgUrl in the loaded person data; later
     * onResume calls load the photo from this stored string.
     */
    private fun savePhoto(uri: Uri) {
        val uriString = uri.toString()
        val personData = JianLiViewModel().loadPersonData(this)
        personData.photoImgUrl = uriString
        JianLiViewModel().savePersonData(this, personData)
        ImageLoader2.with(this)
            .load(uriString)
            .into(binding.photo)
        Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
    }

    /**
     * This runs after each edit screen or the picker returns, so the header always reflects the
     * latest saved person data.
     */
    override fun onResume() {
        super.onResume()
        ImageLoader2.with(this)
            .load(viewData.photoImgUrl)
            .into(binding.photo)

        val personData = JianLiViewModel().loadPersonData(this)
        // A blank name counts as no personal data entered, so all three header fields show
        // decrypted placeholder texts instead.
        if (personData.name.isNotBlank()) {
            binding.name.text = personData.name
            // Only gander == 1 selects the first label; 0 or any other value selects the second.
            val gender = if (personData.gander == 1) {
                CipherUtil2.decrypt("")
            } else {
                CipherUtil2.decrypt("")
            }
            binding.genderAge.text = "$gender" + "" + "${personData.age}"
            binding.phNumber.text = personData.phNumber
        } else {
            binding.name.text = CipherUtil2.decrypt("")
            binding.genderAge.text = CipherUtil2.decrypt("")
            binding.phNumber.text = CipherUtil2.decrypt("")
        }
        // A stored photo takes precedence. When none has been picked, the photo from viewData is
        // shown again.
        if (personData.photoImgUrl.isNotBlank()) {
            ImageLoader2.with(this)
                .load(personData.photoImgUrl)
                .into(binding.photo)
        } else {
            ImageLoader2.with(this)
                .load(viewData.photoImgUrl)
                .into(binding.photo)
        }
    }

    /**
     * There are five titles, one for each row position from 0 to 4 in the item click handler;
     * adding or reordering titles shifts which screen each row opens.
     */
    private var tabTitles = mutableListOf<String>(
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt("")
    )

}
