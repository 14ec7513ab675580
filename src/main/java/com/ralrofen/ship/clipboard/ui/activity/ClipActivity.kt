/*
 * Shows one clip for viewing and editing: text clips get title and content editors, a word count
 * and an AI zone, and image clips get a preview loaded from a local cache, with a fetch started
 * when the cache lacks the file. onCreate builds the view binding by hand and sends nearly every
 * click to ClipDetailActionListener.run with an integer code, so those codes must stay in step
 * with that listener. `clip` is lateinit; some methods check it is initialized and others assume
 * it. AI requests go through launchAiJob, which keeps at most one job in activeJob and counts
 * trial uses, while applyUiState switches the AI toolbar between its states. On stop the clip is
 * saved on AppScope, not lifecycleScope, by one of two runners chosen from clip type, the
 * auto_save setting and pendingSave.
 */
package com.ralrofen.ship.clipboard.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import coil.load
import com.airbnb.lottie.LottieAnimationView
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.divider.MaterialDivider
import com.google.android.material.imageview.ShapeableImageView
import com.ralrofen.ship.clipboard.R
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityClipBinding
import unnamed.ViewModelState
import unnamed.AiActionRunner
import unnamed.AiContext
import unnamed.AiJobCompletion
import unnamed.AiOption
import unnamed.AiRequestCoroutine
import unnamed.AiState
import unnamed.AiStates
import unnamed.AiSummaryRunner
import unnamed.AiViewModel
import unnamed.AppLog
import unnamed.AppScope
import unnamed.AppSettings
import unnamed.BackupDirectory
import unnamed.BaseActivity
import unnamed.BottomAiToolbarBinding
import unnamed.BottomToolbarBinding
import unnamed.ClipActivityRunner
import unnamed.ClipAutoSaveRunner
import unnamed.ClipCloseRunner
import unnamed.ClipDetailActionListener
import unnamed.ClipEditedRunner
import unnamed.ClipFocusListener
import unnamed.ClipImageTask
import unnamed.ClipItem
import unnamed.ClipResultCallback
import unnamed.ClipResultContract
import unnamed.ClipSettings
import unnamed.ClipTextWatcher
import unnamed.ClipViewModel
import unnamed.ContentSavedRunner
import unnamed.ErrorReporter
import unnamed.ImageFetchRunner
import unnamed.InsetsHelper
import unnamed.KeyboardUtils
import unnamed.RemoteConfigHelper
import unnamed.ScaleConfig
import unnamed.ToastUtils
import unnamed.copy
import unnamed.load

class ClipActivity : BaseActivity() {

    companion object {
        const val FLAG_NONE = 0
    }

    lateinit var binding: ActivityClipBinding
    /**
     * Methods that read this without checking ::clip.isInitialized (getClipHash,
     * updateImagePreview, loadImageFile, saveClipContent, saveEditedText) throw
     * UninitializedPropertyAccessException if called before it is set.
     */
    lateinit var clip: ClipItem
    /**
     * While true, requestSummary returns at once and starts no new summary.
     */
    var summaryPending: Boolean = false
    /**
     * Holds the single AI job launched by launchAiJob; runAiAction, requestSummary and launchAiJob
     * all return early while it is non-null.
     */
    @JvmField
    var activeJob: Job? = null
    @JvmField
    var pendingAction: (() -> Unit)? = null
    /**
     * The renamed getter keeps the delegate's generated private getter from sharing a JVM
     * signature with the public getClipViewModel() below.
     */
    @get:JvmName("clipViewModelDelegate")
    private val clipViewModel: ClipViewModel by viewModels()
    private val aiViewModel: AiViewModel by viewModels()
    /** The tags that the clip's tag row marks (ClipTaskCoroutine's case 4). */
    @JvmField val viewModel: Lazy<ViewModelState> = viewModels<ViewModelState>()
    /**
     * Renamed for the same reason as clipViewModel, to avoid a clash with getImageCache(); the
     * BackupDirectory is built on first use because it needs this activity.
     */
    @get:JvmName("imageCacheDelegate")
    private val imageCache: BackupDirectory by lazy { BackupDirectory(this) }
    private val summarizer: ClipImageTask by lazy { ClipImageTask() }
    /**
     * Hashes whose image fetch has started; updateViewVisibility adds a hash before launching, and
     * LinkedHashSet.add returns false for a duplicate, so a hash already in the set never starts a
     * second fetch.
     */
    val pendingImageHashes = LinkedHashSet<String>()
    /**
     * Starts true; onStop passes it to ClipActivityRunner code 3 only for a text clip when
     * auto_save is off.
     */
    var pendingSave = true
    @JvmField
    var isVisible: Boolean = true
    // AI zone state machine
    @JvmField
    val tokenBuffer = StringBuilder()
    /**
     * Starts as Idle without applyUiState having run, so the AI toolbar views show their layout
     * defaults until the first applyUiState call.
     */
    @JvmField
    var uiState: AiState = AiStates.Idle
    @JvmField
    val contentBuffer = StringBuilder()
    /**
     * Registered as a property initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED; the gallery contract uses 2 and its result
     * goes to ClipResultCallback with index 0.
     */
    @JvmField
    val galleryLauncher = registerForActivityResult(ClipResultContract(2)) { ClipResultCallback.onResult(this, 0, it) }
    /**
     * Same pattern for the camera: contract code 3, callback index 1.
     */
    @JvmField
    val cameraLauncher = registerForActivityResult(ClipResultContract(3)) { ClipResultCallback.onResult(this, 1, it) }

    private val summaryPromptLazy: AiContext by lazy {
        AiContext()
    }

    /**
     * Launched at construction, before onCreate has built binding, and cancelled with the
     * activity's lifecycle.
     */
    init {
        lifecycleScope.launch {
            ClipActivityRunner.run(this@ClipActivity, 2)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Thrown when the layout lacks one of the views the binding requires
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Inflated with no parent, so the root gets its final layout parameters only when
        // setContentView attaches it. Each lookup below throws through missingView, which returns
        // Nothing so the elvis leaves every val non-null, and the message names the missing view
        // as a package:type/entry resource name.
        val view = layoutInflater.inflate(R.layout.activity_clip, null, false)
        // The ad template is only checked for presence here; onDestroy finds it again by id.
        ViewBindings.findChildViewById<TemplateView>(view, R.id.ad_template)
            ?: missingView(view, R.id.ad_template)
        val aiToolbarView = ViewBindings.findChildViewById<View>(view, R.id.bottom_ai_toolbar)
            ?: missingView(view, R.id.bottom_ai_toolbar)
        // The AI toolbar's children are searched under aiToolbarView, so these ids must sit inside
        // that toolbar's layout and not elsewhere in the screen.
        val aiInput = ViewBindings.findChildViewById<AppCompatEditText>(aiToolbarView, R.id.ai_input)
            ?: missingView(aiToolbarView, R.id.ai_input)
        val aiInputZone = ViewBindings.findChildViewById<LinearLayoutCompat>(aiToolbarView, R.id.ai_input_zone)
            ?: missingView(aiToolbarView, R.id.ai_input_zone)
        val aiOptionAsk = ViewBindings.findChildViewById<AppCompatTextView>(aiToolbarView, R.id.ai_option_ask)
            ?: missingView(aiToolbarView, R.id.ai_option_ask)
        val aiOptionContinue = ViewBindings.findChildViewById<AppCompatTextView>(aiToolbarView, R.id.ai_option_continue)
            ?: missingView(aiToolbarView, R.id.ai_option_continue)
        val aiOptionCreate = ViewBindings.findChildViewById<AppCompatTextView>(aiToolbarView, R.id.ai_option_create)
            ?: missingView(aiToolbarView, R.id.ai_option_create)
        val aiOptionOrganize = ViewBindings.findChildViewById<AppCompatTextView>(aiToolbarView, R.id.ai_option_organize)
            ?: missingView(aiToolbarView, R.id.ai_option_organize)
        val aiOptionSummary = ViewBindings.findChildViewById<AppCompatTextView>(aiToolbarView, R.id.ai_option_summary)
            ?: missingView(aiToolbarView, R.id.ai_option_summary)
        val aiSend = ViewBindings.findChildViewById<AppCompatImageView>(aiToolbarView, R.id.ai_send)
            ?: missingView(aiToolbarView, R.id.ai_send)
        val aiState = ViewBindings.findChildViewById<LinearLayoutCompat>(aiToolbarView, R.id.ai_state)
            ?: missingView(aiToolbarView, R.id.ai_state)
        val aiStateLimited = ViewBindings.findChildViewById<AppCompatTextView>(aiToolbarView, R.id.ai_state_limited)
            ?: missingView(aiToolbarView, R.id.ai_state_limited)
        val aiStateLoading = ViewBindings.findChildViewById<LottieAnimationView>(aiToolbarView, R.id.ai_state_loading)
            ?: missingView(aiToolbarView, R.id.ai_state_loading)
        val aiStateResultAccept = ViewBindings.findChildViewById<AppCompatTextView>(aiToolbarView, R.id.ai_state_result_accept)
            ?: missingView(aiToolbarView, R.id.ai_state_result_accept)
        val aiStateResultDiscard = ViewBindings.findChildViewById<AppCompatTextView>(aiToolbarView, R.id.ai_state_result_discard)
            ?: missingView(aiToolbarView, R.id.ai_state_result_discard)
        val aiStateText = ViewBindings.findChildViewById<AppCompatTextView>(aiToolbarView, R.id.ai_state_text)
            ?: missingView(aiToolbarView, R.id.ai_state_text)
        val aiTools = ViewBindings.findChildViewById<HorizontalScrollView>(aiToolbarView, R.id.ai_tools)
            ?: missingView(aiToolbarView, R.id.ai_tools)
        // The cast assumes the toolbar root is a LinearLayoutCompat; a different root type in the
        // layout throws ClassCastException here.
        val bottomAiToolbar = BottomAiToolbarBinding(
            aiToolbarView as LinearLayoutCompat, aiInput, aiInputZone, aiOptionAsk, aiOptionContinue,
            aiOptionCreate, aiOptionOrganize, aiOptionSummary, aiSend, aiState, aiStateLimited,
            aiStateLoading, aiStateResultAccept, aiStateResultDiscard, aiStateText, aiTools
        )
        // Checked only for presence, like the ad template; nothing keeps a reference.
        ViewBindings.findChildViewById<Barrier>(view, R.id.bottom_bar_top)
            ?: missingView(view, R.id.bottom_bar_top)
        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.bottom_toolbar)
            ?: missingView(view, R.id.bottom_toolbar)
        val actionCollectBottom = ViewBindings.findChildViewById<AppCompatImageButton>(toolbarView, R.id.action_collect_bottom)
            ?: missingView(toolbarView, R.id.action_collect_bottom)
        val actionDeleteBottom = ViewBindings.findChildViewById<AppCompatImageButton>(toolbarView, R.id.action_delete_bottom)
            ?: missingView(toolbarView, R.id.action_delete_bottom)
        val actionDownloadBottom = ViewBindings.findChildViewById<AppCompatImageButton>(toolbarView, R.id.action_download_bottom)
            ?: missingView(toolbarView, R.id.action_download_bottom)
        val actionInfoBottom = ViewBindings.findChildViewById<AppCompatImageButton>(toolbarView, R.id.action_info_bottom)
            ?: missingView(toolbarView, R.id.action_info_bottom)
        val actionPreviewBottom = ViewBindings.findChildViewById<AppCompatImageButton>(toolbarView, R.id.action_preview_bottom)
            ?: missingView(toolbarView, R.id.action_preview_bottom)
        val actionSaveBottom = ViewBindings.findChildViewById<AppCompatTextView>(toolbarView, R.id.action_save_bottom)
            ?: missingView(toolbarView, R.id.action_save_bottom)
        val actionShareBottom = ViewBindings.findChildViewById<AppCompatImageButton>(toolbarView, R.id.action_share_bottom)
            ?: missingView(toolbarView, R.id.action_share_bottom)
        val actionSummaryBottom = ViewBindings.findChildViewById<AppCompatImageButton>(toolbarView, R.id.action_summary_bottom)
            ?: missingView(toolbarView, R.id.action_summary_bottom)
        val actionTagBottom = ViewBindings.findChildViewById<AppCompatImageButton>(toolbarView, R.id.action_tag_bottom)
            ?: missingView(toolbarView, R.id.action_tag_bottom)
        // This root must be a LinearLayout, and the arguments must follow the order of
        // BottomToolbarBinding's constructor.
        val bottomToolbar = BottomToolbarBinding(
            toolbarView as LinearLayout, actionCollectBottom, actionDeleteBottom, actionDownloadBottom,
            actionInfoBottom, actionPreviewBottom, actionSaveBottom, actionShareBottom, actionSummaryBottom,
            actionTagBottom
        )
        val closeAd = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close_ad)
            ?: missingView(view, R.id.close_ad)
        val content = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.content)
            ?: missingView(view, R.id.content)
        val imagePreview = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.image_preview)
            ?: missingView(view, R.id.image_preview)
        val loading = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.loading)
            ?: missingView(view, R.id.loading)
        ViewBindings.findChildViewById<NestedScrollView>(view, R.id.scroll_container)
            ?: missingView(view, R.id.scroll_container)
        val summarize = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.summarize)
            ?: missingView(view, R.id.summarize)
        val summary = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.summary)
            ?: missingView(view, R.id.summary)
        val summaryAccept = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.summary_accept)
            ?: missingView(view, R.id.summary_accept)
        val summaryCopy = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.summary_copy)
            ?: missingView(view, R.id.summary_copy)
        val summaryDiscard = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.summary_discard)
            ?: missingView(view, R.id.summary_discard)
        val summaryZone = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.summary_zone)
            ?: missingView(view, R.id.summary_zone)
        val tagFlexboxLayout = ViewBindings.findChildViewById<FlexboxLayout>(view, R.id.tagFlexboxLayout)
            ?: missingView(view, R.id.tagFlexboxLayout)
        val tagScrollView = ViewBindings.findChildViewById<ScrollView>(view, R.id.tagScrollView)
            ?: missingView(view, R.id.tagScrollView)
        val title = ViewBindings.findChildViewById<AppCompatEditText>(view, R.id.title)
            ?: missingView(view, R.id.title)
        val titleDivider = ViewBindings.findChildViewById<MaterialDivider>(view, R.id.title_divider)
            ?: missingView(view, R.id.title_divider)
        val toolBar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolBar)
            ?: missingView(view, R.id.toolBar)
        val wordCount = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.word_count)
            ?: missingView(view, R.id.word_count)
        // The arguments are positional and must match ActivityClipBinding's constructor order; the
        // screen root must be a ConstraintLayout.
        binding = ActivityClipBinding(
            view as ConstraintLayout, bottomAiToolbar, bottomToolbar, closeAd, content, imagePreview,
            loading, summarize, summary, summaryAccept, summaryCopy, summaryDiscard, summaryZone,
            tagFlexboxLayout, tagScrollView, title, titleDivider, toolBar, wordCount
        )

        // Safe before setContentView because binding now holds the views; onResume calls it again.
        applyTextScale()
        val root = binding.root
        InsetsHelper.applyInsets(root, true)
        setContentView(binding.root)
        setSupportActionBar(binding.toolBar)
        // Hides the toolbar title and shows the up arrow, which onSupportNavigateUp handles.
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
        }

        // auto_save defaults to true; when it is on, the manual save button is hidden and onStop
        // saves through ClipAutoSaveRunner, and when it is off the button runs action code 5.
        val autoSave = AppSettings.getBooleanFromDefault(this, "auto_save", true)
        if (!autoSave) {
            binding.bottomToolbar.actionSaveBottom.setOnClickListener {
                ClipDetailActionListener.run(this, 5)
            }
        } else {
            binding.bottomToolbar.actionSaveBottom.visibility = android.view.View.GONE
        }


        // Bottom toolbar buttons map in order to codes 6 to 13; updateViewVisibility later hides
        // the ones that do not fit the clip type.
        binding.bottomToolbar.actionCollectBottom.setOnClickListener { ClipDetailActionListener.run(this, 6) }
        binding.bottomToolbar.actionTagBottom.setOnClickListener { ClipDetailActionListener.run(this, 7) }
        binding.bottomToolbar.actionPreviewBottom.setOnClickListener { ClipDetailActionListener.run(this, 8) }
        binding.bottomToolbar.actionShareBottom.setOnClickListener { ClipDetailActionListener.run(this, 9) }
        binding.bottomToolbar.actionDownloadBottom.setOnClickListener { ClipDetailActionListener.run(this, 10) }
        binding.bottomToolbar.actionDeleteBottom.setOnClickListener { ClipDetailActionListener.run(this, 11) }
        binding.bottomToolbar.actionSummaryBottom.setOnClickListener { ClipDetailActionListener.run(this, 12) }
        binding.bottomToolbar.actionInfoBottom.setOnClickListener { ClipDetailActionListener.run(this, 13) }
        // The organize option is hidden but still gets a listener, with code 0, further down.
        binding.bottomAiToolbar.aiOptionOrganize.visibility = android.view.View.GONE

        // Option click handlers
        binding.summaryAccept.setOnClickListener { ClipDetailActionListener.run(this, 19) }
        // Summary zone buttons use codes 19 to 21 and AI options 15 to 18; the send button and the
        // result and limit buttons use 1 to 4.
        binding.summaryDiscard.setOnClickListener { ClipDetailActionListener.run(this, 20) }
        binding.summaryCopy.setOnClickListener { ClipDetailActionListener.run(this, 21) }
        binding.bottomAiToolbar.aiOptionSummary.setOnClickListener { ClipDetailActionListener.run(this, 15) }
        binding.bottomAiToolbar.aiOptionContinue.setOnClickListener { ClipDetailActionListener.run(this, 16) }
        binding.bottomAiToolbar.aiOptionCreate.setOnClickListener { ClipDetailActionListener.run(this, 17) }
        binding.bottomAiToolbar.aiOptionAsk.setOnClickListener { ClipDetailActionListener.run(this, 18) }
        binding.bottomAiToolbar.aiOptionOrganize.setOnClickListener { ClipDetailActionListener.run(this, 0) }
        // The AI input's watcher uses code 1, while the content editor's watcher uses code 0.
        binding.bottomAiToolbar.aiInput.addTextChangedListener(ClipTextWatcher(this, 1))
        binding.bottomAiToolbar.aiSend.setOnClickListener { ClipDetailActionListener.run(this, 1) }
        binding.bottomAiToolbar.aiStateResultAccept.setOnClickListener { ClipDetailActionListener.run(this, 2) }
        binding.bottomAiToolbar.aiStateResultDiscard.setOnClickListener { ClipDetailActionListener.run(this, 3) }
        binding.bottomAiToolbar.aiStateLimited.setOnClickListener {
            ClipDetailActionListener.run(this, 4)
        }

        // The count shown is the content's character length, so "hi there" gives 8.
        val showWordCount = AppSettings.getBooleanFromDefault(this, "show_word_count", false)
        binding.wordCount.visibility = if (showWordCount) android.view.View.VISIBLE else android.view.View.GONE
        if (showWordCount) {
            val count = binding.content.text?.length ?: 0
            binding.wordCount.text = getString(R.string.word_count, count)
        }

        // The content listeners are added after the word count is first filled in.
        binding.content.addTextChangedListener(ClipTextWatcher(this, 0))
        binding.content.onFocusChangeListener = ClipFocusListener(this, 1)
    }

    // The toolbar's up arrow closes the screen, as its back button does; onStop saves the clip.
    override fun onSupportNavigateUp(): Boolean {
        // Runs any exit transition before finishing; no save happens here, since onStop handles
        // it.
        finishAfterTransition()
        return true
    }

    override fun onDestroy() {
        // Releases the native ad before super.onDestroy; the view is found by id because the
        // binding keeps no reference to it.
        val templateView = findViewById<TemplateView>(R.id.ad_template)
        val nativeAd = templateView.nativeAd
        if (nativeAd != null) {
            nativeAd.destroy()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the text scale so a scale changed on another screen shows on return; runner
        // code 5 runs only once clip has been set.
        applyTextScale()
        if (::clip.isInitialized) {
            lifecycleScope.launch {
                ClipActivityRunner.run(this@ClipActivity, 5)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        isVisible = true
    }

    /**
     * Order of checks: an image clip always goes to ClipAutoSaveRunner, a text clip does too when
     * auto_save is on, and otherwise ClipActivityRunner code 3 runs only if pendingSave is true.
     * For example, a text clip with auto_save off and pendingSave true takes the last branch.
     * AppScope is used in place of lifecycleScope, whose jobs are cancelled when the activity is
     * destroyed.
     */
    override fun onStop() {
        super.onStop()
        if (!isVisible) return
        if (!::clip.isInitialized) return
        if (clip.isImage()) {
            AppScope.launch {
                ClipAutoSaveRunner.run(this@ClipActivity)
            }
            return
        }
        if (AppSettings.getBooleanFromDefault(this, "auto_save", true)) {
            AppScope.launch {
                ClipAutoSaveRunner.run(this@ClipActivity)
            }
            return
        }
        if (pendingSave) {
            AppScope.launch {
                ClipActivityRunner.run(this@ClipActivity, 3)
            }
        }
    }

    /**
     * Base sizes of 20, 18 and 16 sp are multiplied by the stored scale, so a scale of 1.25 gives
     * 25 sp for the title, 22.5 sp for content and 20 sp for the summary.
     */
    fun applyTextScale() {
        val scale = ScaleConfig.load(this).scale
        binding.title.setTextSize(
            android.util.TypedValue.COMPLEX_UNIT_SP,
            20.0f * scale
        )
        binding.content.setTextSize(
            android.util.TypedValue.COMPLEX_UNIT_SP,
            18.0f * scale
        )
        binding.summary.setTextSize(
            android.util.TypedValue.COMPLEX_UNIT_SP,
            16.0f * scale
        )
    }

    /**
     * Does nothing until clip is set. Every view that depends on clip type is set on each call, so
     * it can run again after clip changes.
     */
    fun updateViewVisibility() {
        if (!::clip.isInitialized) return
        val isImage = clip.isImage()

        val showTitle = AppSettings.getBooleanFromDefault(this, "show_clip_title_on_create", true)
        // Image clips always show the title, while text clips follow show_clip_title_on_create,
        // which defaults to true.
        binding.title.visibility = if (isImage || showTitle) android.view.View.VISIBLE else android.view.View.GONE
        binding.titleDivider.visibility = if (isImage || showTitle) android.view.View.VISIBLE else android.view.View.GONE
        // The info button is hidden only for clips in state 4.
        binding.bottomToolbar.actionInfoBottom.visibility = if (clip.state != 4) android.view.View.VISIBLE else android.view.View.GONE

        binding.content.visibility = if (isImage) android.view.View.GONE else android.view.View.VISIBLE
        binding.summaryZone.visibility = if (isImage) android.view.View.GONE else android.view.View.VISIBLE
        val showWordCount = AppSettings.getBooleanFromDefault(this, "show_word_count", false)
        binding.wordCount.visibility = if (isImage || !showWordCount) android.view.View.GONE else android.view.View.VISIBLE
        binding.bottomToolbar.actionSummaryBottom.visibility = if (isImage) android.view.View.GONE else android.view.View.VISIBLE
        binding.bottomToolbar.actionPreviewBottom.visibility = if (isImage) android.view.View.GONE else android.view.View.VISIBLE
        binding.bottomToolbar.actionShareBottom.visibility = if (isImage) android.view.View.VISIBLE else android.view.View.GONE
        binding.bottomToolbar.actionDownloadBottom.visibility = if (isImage) android.view.View.VISIBLE else android.view.View.GONE

        // Text clips stop here after clearing any preview drawable; the share and download buttons
        // end up hidden whatever the lines above set.
        if (!isImage) {
            binding.imagePreview.visibility = android.view.View.GONE
            binding.imagePreview.setImageDrawable(null)
            binding.bottomToolbar.actionShareBottom.visibility = android.view.View.GONE
            binding.bottomToolbar.actionDownloadBottom.visibility = android.view.View.GONE
            return
        }
        // Image clips hide the manual save button and the whole AI toolbar.
        binding.bottomToolbar.actionSaveBottom.visibility = android.view.View.GONE
        binding.bottomAiToolbar.root.visibility = android.view.View.GONE
        updateImagePreview()
        val hash = getClipHash()
        // Only the primary cache file is checked here, so an image present only as the legacy file
        // is shown by updateImagePreview and still has a fetch started.
        if (!hash.isBlank()) {
            val cached = getImageCache().primaryFile(hash)
            if (!BackupDirectory.isValidFile(cached) && pendingImageHashes.add(hash)) {
                lifecycleScope.launch { ImageFetchRunner.run(this@ClipActivity, clip, hash, 3) }
            }
        }
    }

    /**
     * Assumes clip is set. Prefers the primary cache file and falls back to the legacy file; on a
     * blank hash or no valid file it hides the view and clears both the drawable and the click
     * listener, so no stale image stays clickable.
     */
    fun updateImagePreview() {
        if (!clip.isImage()) return
        val hash = getClipHash()
        if (hash.isBlank()) {
            binding.imagePreview.visibility = android.view.View.GONE
            binding.imagePreview.setImageDrawable(null)
            binding.imagePreview.setOnClickListener(null)
            return
        }
        val file = getImageCache().primaryFile(hash)
            .takeIf { BackupDirectory.isValidFile(it) }
            ?: getImageCache().legacyFile(hash)
                .takeIf { BackupDirectory.isValidFile(it) }
        if (file == null) {
            binding.imagePreview.visibility = android.view.View.GONE
            binding.imagePreview.setImageDrawable(null)
            binding.imagePreview.setOnClickListener(null)
            return
        }
        binding.imagePreview.visibility = android.view.View.VISIBLE
        // Coil loads the file into the view; tapping the preview runs action code 14.
        binding.imagePreview.load(file)
        binding.imagePreview.setOnClickListener { ClipDetailActionListener.run(this, 14) }
    }

    /**
     * Records the state first, then shows it; the input is disabled only while Thinking. Each
     * branch sets only some views, so the ones it leaves alone keep whatever the previous state
     * gave them; for example, Thinking does not touch the result buttons or aiState.
     */
    fun applyUiState(state: AiState) {
        uiState = state
        binding.bottomAiToolbar.aiInput.isEnabled = state != AiStates.Thinking
        when (state) {
            AiStates.Idle -> {
                binding.bottomAiToolbar.aiTools.visibility = android.view.View.VISIBLE
                binding.bottomAiToolbar.aiInputZone.visibility = android.view.View.GONE
                binding.bottomAiToolbar.aiSend.setImageResource(R.drawable.ic_arrow_upward)
                // Clearing the input through setText also fires the input's ClipTextWatcher with
                // code 1.
                binding.bottomAiToolbar.aiInput.setText("")
                binding.bottomAiToolbar.aiStateLoading.visibility = android.view.View.GONE
                binding.bottomAiToolbar.aiStateLoading.cancelAnimation()
                binding.bottomAiToolbar.aiState.visibility = android.view.View.VISIBLE
                binding.bottomAiToolbar.aiStateResultAccept.visibility = android.view.View.GONE
                binding.bottomAiToolbar.aiStateResultDiscard.visibility = android.view.View.GONE
                binding.bottomAiToolbar.aiStateLimited.visibility = android.view.View.GONE
            }

            AiStates.Thinking -> {
                binding.bottomAiToolbar.aiTools.visibility = android.view.View.GONE
                binding.bottomAiToolbar.aiInputZone.visibility = android.view.View.VISIBLE
                binding.bottomAiToolbar.aiStateText.visibility = android.view.View.VISIBLE
                binding.bottomAiToolbar.aiStateText.setText(R.string.ai_thinking)
                binding.bottomAiToolbar.aiStateLoading.visibility = android.view.View.VISIBLE
                binding.bottomAiToolbar.aiStateLoading.progress = 0f
                binding.bottomAiToolbar.aiStateLoading.playAnimation()
                binding.bottomAiToolbar.aiSend.setImageResource(R.drawable.ic_stop_circle)
            }

            is AiStates.Input -> {
                // Input is the only state that carries data: inputEmpty picks the send icon and
                // message fills the state text.
                binding.bottomAiToolbar.aiTools.visibility = android.view.View.GONE
                binding.bottomAiToolbar.aiInputZone.visibility = android.view.View.VISIBLE
                binding.bottomAiToolbar.aiSend.setImageResource(
                    if (state.inputEmpty) R.drawable.ic_arrow_upward else R.drawable.ic_arrow_upward_enabled
                )

                binding.bottomAiToolbar.aiStateText.visibility = android.view.View.VISIBLE
                binding.bottomAiToolbar.aiStateText.setText(state.message)
                binding.bottomAiToolbar.aiStateLoading.visibility = android.view.View.GONE
                binding.bottomAiToolbar.aiStateLoading.cancelAnimation()
            }

            AiStates.Result -> {
                binding.bottomAiToolbar.aiTools.visibility = android.view.View.GONE
                binding.bottomAiToolbar.aiInputZone.visibility = android.view.View.VISIBLE
                binding.bottomAiToolbar.aiSend.setImageResource(R.drawable.ic_arrow_upward)
                binding.bottomAiToolbar.aiStateText.visibility = android.view.View.GONE
                binding.bottomAiToolbar.aiStateLoading.visibility = android.view.View.GONE
                binding.bottomAiToolbar.aiStateLoading.cancelAnimation()
                binding.bottomAiToolbar.aiState.visibility = android.view.View.GONE
                binding.bottomAiToolbar.aiStateResultAccept.visibility = android.view.View.VISIBLE
                binding.bottomAiToolbar.aiStateResultDiscard.visibility = android.view.View.VISIBLE
            }

            AiStates.Limited -> {
                binding.bottomAiToolbar.aiTools.visibility = android.view.View.GONE
                binding.bottomAiToolbar.aiInputZone.visibility = android.view.View.VISIBLE
                binding.bottomAiToolbar.aiStateText.visibility = android.view.View.VISIBLE
                binding.bottomAiToolbar.aiStateText.setText(R.string.ai_option_limited)
                binding.bottomAiToolbar.aiStateLoading.visibility = android.view.View.GONE
                binding.bottomAiToolbar.aiStateLoading.cancelAnimation()
                binding.bottomAiToolbar.aiState.visibility = android.view.View.GONE
                binding.bottomAiToolbar.aiStateResultAccept.visibility = android.view.View.GONE
                binding.bottomAiToolbar.aiStateResultDiscard.visibility = android.view.View.GONE
                binding.bottomAiToolbar.aiStateLimited.visibility = android.view.View.VISIBLE
            }
        }
    }

    /**
     * The trial limit applies only while ClipSettings.isFlowInitialized() is false. With a limit
     * of 3 and 3 uses, the remainder is 0, so the UI switches to Limited and false is returned;
     * with 2 uses it returns true. Calls made while the flow is initialized always return true.
     */
    fun checkTrialAvailable(): Boolean {
        if (!ClipSettings.isFlowInitialized()) {
            val used = AppSettings.getInt2(0, this, "used_ai_summary_trial_count")
            val trialLimit = RemoteConfigHelper.getTrialLimit().toInt()
            if ((trialLimit - used) <= 0) {
                applyUiState(AiStates.Limited)
                return false
            }
        }
        return true
    }

    fun getImageCache(): BackupDirectory = imageCache
    fun getClipViewModel(): ClipViewModel = clipViewModel

    /**
     * Falls back to contentHash only when imageHash is empty; a blank but non-empty imageHash is
     * returned as is, so callers test isBlank.
     */
    fun getClipHash(): String {
        val imageHash = clip.imageHash
        return imageHash.ifEmpty {
            clip.contentHash
        }
    }

    /**
     * Returns the file from summarizer.run, or null if it throws; a failure is logged under the
     * ImageDetail tag and reported before null is returned.
     */
    suspend fun loadImageFile(): File? {
        val result = runCatching { summarizer.run(clip) }
        if (result.exceptionOrNull() != null) {
            AppLog.tag("ImageDetail")
            getClipHash()
            ErrorReporter.report()
        }
        return result.getOrNull()
    }

    /**
     * Checks the active job before the trial limit, so a busy request never switches the UI to
     * Limited; the trimmed editor text and the given content both go to AiActionRunner.
     */
    fun runAiAction(action: AiOption, content: String) {
        if (activeJob != null) return
        if (!checkTrialAvailable()) return

        val displayText = binding.content.text.toString().trim()
        launchAiJob(isSummary = false) { AiActionRunner.run(this@ClipActivity, action, displayText, content) }
    }

    /**
     * Unlike runAiAction, this resets the AI zone before launching, showing the regular bottom
     * toolbar again.
     */
    fun requestSummary() {
        if (summaryPending || activeJob != null) return
        if (!checkTrialAvailable()) return

        resetAiZone()
        launchAiJob(isSummary = true) { AiSummaryRunner.run(this@ClipActivity, 0) }
    }

    /**
     * Trial use is counted when the job is launched, before any result; for example, a stored
     * count of 1 becomes 2.
     */
    fun launchAiJob(isSummary: Boolean, block: suspend CoroutineScope.() -> Boolean) {
        if (activeJob != null) return
        val isTrialRequest = !ClipSettings.isFlowInitialized()
        if (isTrialRequest) {
            val used = AppSettings.getInt2(0, this, "used_ai_summary_trial_count")
            AppSettings.putValue(this, "used_ai_summary_trial_count", used + 1)
        }

        // Shared between the request and its completion handler
        val finished = Ref.BooleanRef()
        // finished is shared by the request and AiJobCompletion. Because lifecycleScope dispatches
        // on Main.immediate, the block can start running before activeJob is assigned when this is
        // called from the main thread.
        val job = lifecycleScope.launch {
            AiRequestCoroutine({ block() }, finished, isTrialRequest, this@ClipActivity, isSummary).invoke(this)
        }
        activeJob = job
        // The handler runs on normal completion, failure and cancellation alike, and receives the
        // job and the trial flag.
        job.invokeOnCompletion {
            AiJobCompletion.onFinished(isTrialRequest, finished, this, job)
        }
    }

    /**
     * Hides the keyboard from the content editor and then runs ClipCloseRunner code 0 on AppScope.
     */
    fun hideKeyboardAndSave() {
        KeyboardUtils.hide(this, binding.content)
        AppScope.launch {
            ClipCloseRunner.run(this@ClipActivity, 0)
        }
    }

    /**
     * Only image clips save here. A null title becomes empty and is trimmed; clip is replaced by
     * the copy so later comparisons see the saved title.
     */
    suspend fun saveTitleIfChanged() {
        if (::clip.isInitialized && clip.isImage()) {
            val newTitle = binding.title.text?.toString().orEmpty().trim()
            if (newTitle != clip.title) {
                clip = clip.copy(title = newTitle)
                getClipViewModel().update(clip, saveToDb = true)
            }
        }
    }

    /**
     * If another clip already holds this exact content, that clip takes the new title and state 0,
     * with a database write only when the title differs, and this clip is deleted when its state
     * is 0 or 3. For example, clip 5 in state 3 with content "abc" and an existing clip 2 with
     * content "abc" and title "x": saving with title "x" updates clip 2 without a database write
     * and deletes clip 5.
     */
    suspend fun saveClipContent(content: String, title: String) {
        val existing = getClipViewModel().findByContent(content)
        if (existing != null && existing.id != clip.id) {
            // Another clip already holds this content: update it and drop this one if unsaved
            val titleChanged = title != existing.title
            // The existing clip is always moved to state 0, even when saveToDb is false.
            getClipViewModel().update(existing.copy(title = title, state = 0), saveToDb = titleChanged)
            if (clip.state != 0 && clip.state != 3) return
            getClipViewModel().repository.delete(clip)
            return
        }
        // States other than 0, 3 and 4 save nothing. Only copies are passed to the view model; the
        // clip field itself is not replaced here.
        when (clip.state) {
            0 -> {
                // Nothing is saved when both content and title are unchanged; ClipEditedRunner
                // code 2 runs only when the content itself differs, not for a title-only change.
                if (content == clip.content && title == clip.title) return
                if (content != clip.content) {
                    AppScope.launch { ClipEditedRunner.run(this@ClipActivity, 2) }
                }
                getClipViewModel().update(clip.copy(content = content, title = title, state = 0), saveToDb = true)
                // ContentSavedRunner is run on the main dispatcher after the update.
                withContext(Dispatchers.Main) {
                    ContentSavedRunner.run(this@ClipActivity, content, 7)
                }
            }

            3 -> {
                // When nothing changed, the clip only moves to state 0 without a database write.
                if (content == clip.content && title == clip.title) {
                    getClipViewModel().update(clip.copy(state = 0), saveToDb = false)
                    return
                }
                getClipViewModel().update(clip.copy(content = content, title = title, state = 0), saveToDb = true)
            }

            4 -> {
                // A state 4 clip gets both createdAt and updatedAt set to the same current time,
                // moves to state 0, and goes through updateSingle instead of update.
                val now = System.currentTimeMillis()
                val updated = clip.copy(
                    content = content,
                    title = title,
                    createdAt = now,
                    state = 0,
                    updatedAt = now
                )
                getClipViewModel().updateSingle(updated)
            }
        }
    }

    /**
     * The title is trimmed at both ends but the content only at its end, so "  note \n" becomes "
     * note"; empty content saves nothing.
     */
    suspend fun saveEditedText() {
        val title = binding.title.text?.toString().orEmpty().trim()
        val content = binding.content.text?.toString().orEmpty().trimEnd()
        if (content.isEmpty()) return
        when {
            // A state 4 clip is inserted as a new row in state 3 with fresh timestamps; the state
            // is set on the copy after copy() returns.
            clip.state == 4 -> {
                val now = System.currentTimeMillis()
                val updated = clip.copy(
                    content = content,
                    title = title,
                    createdAt = now,
                    updatedAt = now
                )
                updated.state = 3
                getClipViewModel().repository.insert(updated)
            }

            // Same change test as saveClipContent's state 0 branch, but ClipEditedRunner runs with
            // code 5 and no ContentSavedRunner follows; clips in other states are left alone.
            clip.state == 3 -> {
                if (content == clip.content && title == clip.title) return
                if (content != clip.content) {
                    AppScope.launch { ClipEditedRunner.run(this@ClipActivity, 5) }
                }
                getClipViewModel().update(clip.copy(content = content, title = title, state = 0), saveToDb = true)
            }
        }
    }

    /**
     * Reads the stored count whatever the flow state; the remainder is clamped at 0, so a limit of
     * 3 with 5 uses shows 0, not -2.
     */
    fun showRemainingTrials() {
        val used = AppSettings.getInt2(0, this, "used_ai_summary_trial_count")
        val trialLimit = RemoteConfigHelper.getTrialLimit().toInt()
        val remaining = (trialLimit - used).coerceAtLeast(0)
        val text = getString(R.string.ai_remaining_trial_count, remaining)
        ToastUtils.showShortToast(this, text)
    }

    /**
     * Whatever the clip type, the regular bottom toolbar is shown and the AI toolbar hidden;
     * uiState is not changed here.
     */
    fun resetAiZone() {
        if (::clip.isInitialized && clip.isImage()) {
            binding.bottomToolbar.root.visibility = android.view.View.VISIBLE
            binding.bottomAiToolbar.root.visibility = android.view.View.GONE
            return
        }
        binding.bottomToolbar.root.visibility = android.view.View.VISIBLE
        binding.bottomAiToolbar.root.visibility = android.view.View.GONE
    }

}
