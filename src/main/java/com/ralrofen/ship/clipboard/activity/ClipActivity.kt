/*
 * Shows one clip's text in an editable field and opens it with a shared-element container
 * transform. The clip comes from a Parcelable "clip" intent extra or, when that is absent, from
 * the view model's singleClip LiveData. Once loaded, it drives the favorite icon, the collect and
 * delete actions, and the write-back done in onStop. Menu actions hide the keyboard and end with
 * finishAfterTransition. Because clip is lateinit, the collect action, onPrepareOptionsMenu and
 * onStop check isInitialized before reading it.
 */
package com.ralrofen.ship.clipboard.activity

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.transition.platform.MaterialContainerTransform
import com.google.android.material.transition.platform.MaterialContainerTransformSharedElementCallback
import com.ralrofen.ship.clipboard.ClipApplication
import com.ralrofen.ship.clipboard.R
import com.ralrofen.ship.clipboard.databinding.ActivityClipBinding
import helper.PrefsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import model.Clip
import storage.saveClip
import tracker.ClipTracker
import viewmodel.ClipViewModel
import viewmodel.ClipViewModelFactory

class ClipActivity : AppCompatActivity() {

    /**
     * The factory is built lazily on first access and needs the application to be a
     * ClipApplication, or the cast throws.
     */
    private val viewModel: ClipViewModel by viewModels {
        ClipViewModelFactory((application as ClipApplication).clipRepository)
    }

    private lateinit var binding: ActivityClipBinding
    /**
     * Assigned either from the intent extra or from each non-null singleClip emission; it stays
     * unset until one of them arrives.
     */
    private lateinit var clip: Clip

    init {
        // launchWhenCreated holds this block until the lifecycle reaches CREATED, so binding is
        // already inflated in onCreate by the time it runs, even though it is started from init.
        lifecycleScope.launchWhenCreated {
            // intent 可能为空，需要判空
            intent?.getParcelableExtra<Clip>("clip")?.let {
                clip = it
                // 直接设置了内容
                binding.content.setText(it.content)
            } ?: run {
                // Observed only when there is no extra; every later emission replaces clip, so
                // database changes reach the editor.
                viewModel.singleClip.observe(this@ClipActivity) { clip ->
                    // 可能读取不到，读取不到就直接完成这次 Activity
                    if (clip == null) {
                        finishAfterTransition()
                        return@observe
                    }
                    this@ClipActivity.clip = clip
                    // 内容相同时不更新 edit-text
                    if (clip.content != binding.content.text.toString()) {
                        binding.content.setText(clip.content)
                    }
                }
            }

            /**
             * 延迟 500ms 后再聚焦并弹出输入法
             */
            delay(500)
            // After the 500 ms wait the field gets focus and the cursor goes to the end; for
            // example, text of length 12 gets selection 12.
            binding.content.requestFocus()
            binding.content.setSelection(binding.content.length())
            val inputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            
            // 展示输入法
            // API 31+ 使用推荐的方式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // On API 31 and above the keyboard is requested for the field itself; older
                // versions toggle the soft input window instead.
                inputMethodManager.showSoftInput(
                    binding.content,
                    InputMethodManager.SHOW_FORCED
                )
            } else {
                inputMethodManager.toggleSoftInput(
                    InputMethodManager.SHOW_FORCED,
                    InputMethodManager.HIDE_IMPLICIT_ONLY
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 设置共享元素过渡
        findViewById<View>(android.R.id.content).transitionName = "shared_element_container"
        
        // 设置动画
        setEnterSharedElementCallback(MaterialContainerTransformSharedElementCallback())
        // The enter transform lasts 300 ms and the return transform 250 ms; both target the window
        // content view, whose transition name is set just above.
        window.sharedElementEnterTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            duration = 300L
        }
        
        window.sharedElementReturnTransition = MaterialContainerTransform().apply {
            addTarget(android.R.id.content)
            duration = 250L
        }

        super.onCreate(savedInstanceState)
        binding = ActivityClipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolBar)
        supportActionBar?.apply {
            title = ""
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // 加载菜单布局
        menuInflater.inflate(R.menu.menu_clip, menu)
        return true // 返回 true 表示菜单已成功创建
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // 处理菜单项点击事件
        when (item.itemId) {
            R.id.action_save -> {
                // 点击保存按钮，需要将内容插入数据库
                val content = binding.content.text?.toString()?.trim() ?: ""
                if (content.isEmpty()) {
                    return false // 内容为空，不保存并返回
                }
                
                // 立即隐藏键盘，提供即时反馈
                PrefsHelper.hideKeyboard(this, binding.content)
                
                // 将内容保存到数据库（耗时操作在后台执行）
                if (content.isNotEmpty()) {
                    // 在后台插入剪贴板内容，不阻塞UI
                    lifecycleScope.launch(Dispatchers.IO) {
                        // Runs on the IO dispatcher while finishAfterTransition proceeds at once
                        // without waiting for it.
                        saveClip(this@ClipActivity, content)
                    }
                }
                
                // 立即开始关闭Activity动画，不等待后台操作完成
                // 返回当前 Activity 页面
                finishAfterTransition()
            }

            R.id.action_collect -> {
                // With no clip loaded yet, the item falls through to the default handling.
                if (!::clip.isInitialized) return super.onOptionsItemSelected(item)
                viewModel.collect(clip, clip.collect)
                // 重新设置收藏的图标
                invalidateOptionsMenu()
                // Reads clip.collect after the viewModel.collect call and records with argument 2
                // only when that value is false.
                if (!clip.collect) {
                    // 表明是收藏的情况
                    ClipTracker.recordCollect(2)
                }
            }

            R.id.action_delete -> {
                // 立即隐藏键盘，提供即时反馈
                lifecycleScope.launch {
                    // delete suspends, so hiding the keyboard, tracking and the 200 ms wait all
                    // happen after it returns.
                    viewModel.delete(clip)
                    // 立即隐藏键盘
                    PrefsHelper.hideKeyboard(this@ClipActivity, binding.content)
                    ClipTracker.recordDelete(2)
                    // 延迟200ms确保数据库删除和页面关闭动画的流畅性
                    delay(200)
                    // 删除完成后再关闭当前页面
                    finishAfterTransition()
                }
            }

            android.R.id.home -> {
                // 点击返回按钮，直接返回上一页面
                // 立即隐藏键盘，提供即时反馈
                lifecycleScope.launch {
                    PrefsHelper.hideKeyboard(this@ClipActivity, binding.content)
                    // 延迟关闭，确保页面动画的流畅性
                    delay(200)
                    finishAfterTransition()
                }
            }
        }
        // Apart from the empty-save and uninitialized-collect early returns, each branch ends here
        // with the default result.
        return super.onOptionsItemSelected(item)
    }

    // 在菜单显示之前调用的方法
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // clip 尚未初始化时不处理收藏图标
        if (::clip.isInitialized) {
            // 修改收藏菜单项的图标
            val menuItem: MenuItem? = menu.findItem(R.id.action_collect)
            // Filled heart when the clip is collected, outline otherwise.
            menuItem?.setIcon(
                if (clip.collect) {
                    R.drawable.ic_favorite
                } else {
                    R.drawable.ic_favorite_border
                }
            )
        }
        return super.onPrepareOptionsMenu(menu)
    }


    override fun onStop() {
        super.onStop()
        // Edits are written back only for types 3 and 4, and only once a clip is loaded; blank
        // trimmed text skips the write so an emptied field does not overwrite the stored content.
        if (::clip.isInitialized && (clip.type == 3 || clip.type == 4)) {
            val content = binding.content.text?.toString()?.trim()
            // 如果 content 的内容为空的话，不要进行更新了
            if (content.isNullOrEmpty()) {
                return
            }
            if (clip.type == 4) {
                // 复制一份带有新内容的 clip 进行更新
                val clone = clip.copy(content = content)
                viewModel.updateClip(clone)
                return
            }
            // Type 3 updates through updateText only when the text differs from the stored
            // content.
            if (clip.type == 3 && content != clip.content) {
                // 如果内容更新了，这个时候需要重新修改内容
                viewModel.updateText(clip, content)
                return
            }
        }
    }

}
