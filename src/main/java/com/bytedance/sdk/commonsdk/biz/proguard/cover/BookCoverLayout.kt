/*
 * Builds and styles a full-page book cover: cover image, title, author, read and word counts, up
 * to two category tags, summary, score with stars, and a timed tip for readers with no history.
 * Callers must call bind, which inflates the child views, applies the current theme, sets text
 * sizes and then fills in the book data. The theme is read from ThemeManager and applied again
 * whenever the reader client's listener registry delivers any event. While the view is attached, a
 * broadcast receiver and that reader listener stay registered. A page-turn-mode change or a page
 * slide fades the history tip out.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.cover

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.bytedance.novel.data.item.NovelInfo
import com.bytedance.novel.pangolin.R
import com.bytedance.novel.proguard.DensityUtils
import com.bytedance.novel.proguard.ActionReceiver
import com.bytedance.novel.proguard.Listener
import com.bytedance.novel.proguard.LogHub
import com.bytedance.novel.proguard.NovelTextUtils
import com.bytedance.novel.proguard.PageSlideListener
import com.bytedance.novel.proguard.TintHelper
import com.bytedance.novel.proguard.ThemeManager
import com.bytedance.novel.reader.page.view.BookCoverNumView
import com.bytedance.novel.reader.page.view.BookCoverStrokeView
import com.bytedance.novel.reader.page.view.StarView
import com.bytedance.novel.reader.view.NovelReaderView
import com.bytedance.novel.view.NovelReaderActivity
import com.bytedance.novel.view.RoundedImageView2
import com.bytedance.sdk.commonsdk.biz.proguard.reader2.ReaderState
import com.bytedance.sdk.commonsdk.biz.proguard.novelimage.NovelImageHolder
import com.bytedance.novel.proguard.ReaderClient

/**
 * 书封信息布局
 */
class BookCoverLayout : FrameLayout {

    /**
     * Kept from the three-argument constructor; only bindSummary uses it, for dp conversions.
     */
    val mContext: Context
    private var coverImage: RoundedImageView2? = null
    private var titleView: TextView? = null
    private var authorView: TextView? = null
    /**
     * Shows the read count as number, unit and description.
     */
    private var readCountView: BookCoverNumView? = null//已读信息
    /**
     * Shows the word count plus a description chosen from the book's creation status.
     */
    private var wordCountView: BookCoverNumView? = null//总字数信息
    private var categoryLayout: LinearLayout? = null//标签
    /**
     * Every tag view created by bindCategories, in order, so theme code can restyle them without
     * walking categoryLayout.
     */
    private val tagViews = ArrayList<TextView>()//标签
    private var summaryView: TextView? = null
    private var strokeView: BookCoverStrokeView? = null//分割线
    private var scoreView: TextView? = null
    private var starView: StarView? = null
    private var historyView: TextView? = null
    /**
     * Font size key passed to bind; only "l" selects the larger sizes, and any other value, empty
     * included, selects the normal ones.
     */
    private var fontSize = ""
    /**
     * Null until bind runs; tag clicks, night-mode checks and listener registration all do nothing
     * while it is null.
     */
    private var readerClient: ReaderClient? = null

    /**
     * Created in the constructor but registered only while attached, in onAttachedToWindow.
     */
    private var receiver: PageTurnReceiver? = null//翻页模式切换
    /**
     * Added to and removed from the reader client's listener registry as the view is attached and
     * detached.
     */
    private var readerListener: ReaderEventListener

    constructor(context: Context) : this(context, null)
    /**
     * Passes -1 as defStyleAttr.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    @SuppressLint("SetTextI18n")
    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(mContext, attrs, defStyleAttr) {
        this.mContext = mContext
        receiver = PageTurnReceiver(mContext)
        readerListener = ReaderEventListener()
    }

    /**
     * 数据绑定
     *
     * */
    fun bind(readerClient: ReaderClient, novelInfo: NovelInfo, normalFontSize: String) {
        this.fontSize = normalFontSize
        this.readerClient = readerClient
        initViews()
        applyTextSizes()
        bindInfo(novelInfo)
    }

    private fun createTagView(name: String, url: String): TextView {
        // Builds one clickable tag. The large font key gives 14dip text and every other key gives
        // 12dip. Its plain ViewGroup params are swapped for the parent's margin-capable type when
        // it is added to the LinearLayout.
        val view = TextView(context)
        when (fontSize) {
            "l" -> {
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            }
            else -> {
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            }
        }
        view.text = name
        view.includeFontPadding = false
        view.isSingleLine = true
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        view.gravity = Gravity.CENTER
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens the tag's URL with an empty Bundle through the reader client's context,
                // and does nothing if the client or its context is null.
                readerClient?.context?.let { ReaderState.open(it, Uri.parse(url), Bundle(), null) }
            }
        })
        return view
    }

    /**
     * Does nothing when there are no tags. Otherwise it tints the icon once and places that same
     * drawable at the end of every tag with 5dp padding, so all tags share one icon instance and
     * its 5x9 dp bounds.
     */
    private fun applyTagStyle(textColor: Int, iconDrawable: Drawable?) {
        if (tagViews.size < 1) return
        TintHelper.setTint(textColor, iconDrawable)
        for (tagView in tagViews) {
            tagView.setTextColor(textColor)
            iconDrawable?.setBounds(0, 0, DensityUtils.dp(context, 5f), DensityUtils.dp(context, 9f))
            tagView.compoundDrawablePadding = DensityUtils.dp(context, 5f)
            tagView.setCompoundDrawables(null, null, iconDrawable, null)
            tagView.gravity = Gravity.CENTER
        }
    }

    private fun fadeOut(view: TextView) {
        // Hidden or gone views are left alone. Visibility changes before the 200 ms alpha
        // animation starts, so a repeated call returns early.
        if (view.visibility != View.VISIBLE) return
        view.visibility = View.INVISIBLE
        val animation = AlphaAnimation(1f, 0f)
        animation.duration = 200
        view.startAnimation(animation)
    }

    /**
     * Listens for the page-turn-mode broadcast registered in onAttachedToWindow; any other action
     * is logged and ignored.
     */
    inner class PageTurnReceiver(context: Context) : ActionReceiver(context) {
        override fun onReceive(context: Context, intent: Intent, action: String) {
            LogHub.i("书封收到通知 action = %s", action)
            when (action) {
                "reader_lib_action_page_turn_mode_changed" -> {
                    historyView?.let { fadeOut(it) }
                }
            }
        }
    }

    private fun bindInfo(info: NovelInfo) {
        // An empty thumbnail URL leaves the cover image untouched; otherwise corners are rounded
        // to 4dp before loading.
        if (!TextUtils.isEmpty(info.thumbUrl)) {
            coverImage?.radius = DensityUtils.dp(context, 4f)
            coverImage?.let { NovelImageHolder.imageLoader?.load(info.thumbUrl, it) }
        }
        // A null name or author becomes an empty string, so stale text is replaced.
        titleView?.text = info.bookName ?: ""
        authorView?.text = info.author ?: ""
        if (!TextUtils.isEmpty(info.readCount)) {
            // splitNumber returns the numeric part and a unit; the unit is shown joined to a fixed
            // string resource.
            val number = NovelTextUtils.splitNumber(info.readCount)
            val num = number.first // 获得整数数值
            val unit = number.second // 获得单位
            readCountView?.setNum(num)
            readCountView?.setUnit(unit + resources.getString(R.string.h))
            val desc = resources.getString(R.string.g)
            readCountView?.setDescription(desc)
        }
        if (!TextUtils.isEmpty(info.wordNumber)) {
            val number = NovelTextUtils.splitNumber(info.wordNumber)
            val num = number.first // 获得整数数值
            val unit = number.second // 获得单位
            wordCountView?.setNum(num)
            wordCountView?.setUnit(unit + resources.getString(R.string.j))
            // Status "0" selects string m and any other value, null included, selects string n.
            val desc = if ("0" == info.creationStatus) {
                resources.getString(R.string.m)
            } else {
                resources.getString(R.string.n)
            }
            wordCountView?.setDescription(desc)
        }
        bindCategories(info.categoryInfos)
        bindSummary(info.`abstract`)
        bindScore(info.score)
        // The history tip is shown only when the book has no reading history.
        if (!info.hasHistory) {
            historyView?.let { showHistoryTip(it) }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindCategories(categoryInfos: String) {
        // No category data, or nothing parsed from it, hides the whole tag row.
        if (TextUtils.isEmpty(categoryInfos)) {
            categoryLayout?.visibility = View.GONE
            return
        }
        val categorySchemas = NovelTextUtils.parseCategories(categoryInfos)
        if (categorySchemas == null || categorySchemas.isEmpty()) {
            categoryLayout?.visibility = View.GONE
            return
        }
        categoryLayout?.visibility = View.VISIBLE
        categoryLayout?.removeAllViews()
        var tagCount = 0
        var textLength = 0
        // The run block gives the loop a label, so return@run ends the loop while return@forEach
        // skips only one entry.
        run {
            categorySchemas.forEach {
                if (tagCount >= 2) {
                    return@run
                }
                val name = it.name
                val uri = it.url
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(uri)) {
                    return@forEach
                }
                //最多放8个字
                if (textLength >= 8) {
                    return@run
                }
                // Budget check: the name is truncated to exactly 8 - textLength characters. This
                // truncated tag does not increase tagCount and gets no margin.
                if (it.name.length > (8 - textLength)) {
                    val tag = it.name.substring(0, (8 - textLength))
                    val view = createTagView(tag + "…", it.url)
                    categoryLayout?.addView(view)
                    tagViews.add(view)
                    return@run//必须return却
                }
                val view = createTagView(it.name, it.url)
                categoryLayout?.addView(view)
                tagViews.add(view)
                tagCount++
                textLength += it.name.length
                // Only the first complete tag gets the 12dp end margin, which separates it from
                // the second. The cast works because addView has already replaced the params with
                // LinearLayout's margin type.
                if (tagCount == 1) {
                    val lineParams = view.layoutParams as MarginLayoutParams
                    lineParams.marginEnd = (DensityUtils.dp(context, 12f))
                }
            }
        }
        // New tags are styled at once, since applyTheme ran during initViews before any tags
        // existed.
        applyTagTheme()
    }

    /**
     * Used only by the theme-5 branch of applyTheme. Text and icon use alpha 153, about 60% of
     * 255, and the icon is chosen from the reader config's night-mode flag.
     */
    private fun applyHistoryStyle() {
        historyView?.setBackground(ContextCompat.getDrawable(context, R.drawable.D))
        historyView?.setTextColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.C), 153))
        val drawable: Drawable?
        if (readerClient?.getConfig()?.isNightMode == true) {
            drawable = ContextCompat.getDrawable(context, R.drawable.c0)
        } else {
            drawable = ContextCompat.getDrawable(context, R.drawable.b0)
        }
        drawable?.alpha = 153
        drawable?.setBounds(0, 0, DensityUtils.dp(context, 8f), DensityUtils.dp(context, 9f))
        historyView?.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * Sets the secondary text colour. When isBlack is false the summary also takes this colour;
     * when it is true the caller sets the summary colour itself.
     */
    private fun applyTextColor(isBlack: Boolean, textColor: Int) {
        authorView?.setTextColor(textColor)
        findViewById<TextView>(R.id.Y1).setTextColor(textColor)

        readCountView?.setSecondaryColor(textColor)
        wordCountView?.setSecondaryColor(textColor)
        if (!isBlack) {
            summaryView?.setTextColor(textColor)
        }
    }

    /**
     * 初始化子控件
     */
    private fun initViews() {
        // Inflates straight into this layout, so the findViewById calls below search the new
        // children. The theme is applied before applyTextSizes, whose calls do not change colours.
        inflate(context, R.layout.m, this)
        coverImage = findViewById(R.id.k)
        titleView = findViewById(R.id.l)

        authorView = findViewById(R.id.c)
        readCountView = findViewById(R.id.R0)
        wordCountView = findViewById(R.id.c2)
        categoryLayout = findViewById(R.id.A1)
        summaryView = findViewById(R.id.a)
        strokeView = findViewById(R.id.g)
        scoreView = findViewById(R.id.f1)
        starView = findViewById(R.id.z1)

        historyView = findViewById(R.id.S0)
        applyTheme()
    }

    /**
     * Skips work when the tag row is missing or hidden, for example after bindCategories found no
     * usable data. Otherwise the theme number picks a text colour and a background for every tag.
     */
    private fun applyTagTheme() {
        if (categoryLayout == null) {
            return
        }
        if (categoryLayout?.visibility != View.VISIBLE) {
            return
        }
        val iconDrawable = ContextCompat.getDrawable(context, R.drawable.a0)
        // Restores full alpha because the drawable may be shared.
        iconDrawable?.alpha = 255
        when (ThemeManager.getTheme()) {
            4 -> {
                applyTagStyle(ContextCompat.getColor(context, R.color.D), iconDrawable)
                for (tagView in tagViews) {
                    tagView.setBackground(ContextCompat.getDrawable(context, R.drawable.z))
                }
            }
            3 -> {
                applyTagStyle(ContextCompat.getColor(context, R.color.F), iconDrawable)
                for (tagView in tagViews) {
                    tagView.setBackground(ContextCompat.getDrawable(context, R.drawable.A))

                }
            }
            5 -> {
                applyTagStyle(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.C), 153), iconDrawable)
                for (tagView in tagViews) {
                    tagView.setBackground(ContextCompat.getDrawable(context, R.drawable.y))
                }
            }
            2 -> {
                applyTagStyle(ContextCompat.getColor(context, R.color.M), iconDrawable)
                for (tagView in tagViews) {
                    tagView.setBackground(ContextCompat.getDrawable(context, R.drawable.C))
                }
            }
            else -> {
                applyTagStyle(ContextCompat.getColor(context, R.color.L), iconDrawable)
                for (tagView in tagViews) {
                    tagView.setBackground(ContextCompat.getDrawable(context, R.drawable.B))
                }
            }
        }
    }

    /**
     * An empty or null score leaves the score text and stars unchanged. Negative values are
     * clamped to 0, and unparsable text leaves num at 0.0 and score empty. For example, "-2" gives
     * formatScore(0.0) and zero stars, while "abc" gives empty text and zero stars.
     */
    private fun bindScore(scoreText: String?) {
        if (TextUtils.isEmpty(scoreText)) {
            return
        }
        var num = 0.0
        var score = ""
        try {
            num = scoreText?.toDouble() ?: 0.0
            if (num < 0) {
                num = 0.0
                LogHub.w(TAG, "negative score!")
            }
            score = NovelTextUtils.formatScore(num)
        } catch (exception: NumberFormatException) {
            LogHub.w(TAG, "wrong score format!")
        }
        scoreView?.text = score
        starView?.setScore(num)
    }

    /**
     * Does nothing if the tip is already visible.
     */
    private fun showHistoryTip(view: TextView) {
        if (view.visibility == View.VISIBLE) return
        val params = view.layoutParams as MarginLayoutParams
        val inflater = LayoutInflater.from(this.context)
        val tipView = inflater.inflate(R.layout.b, null)
        // The tip layout is measured with no size limits so its natural height can be used in the
        // margin.
        tipView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val tipHeight = tipView.measuredHeight
        // The bottom margin adds the tip height, 12.5dp, 27dp and the status bar height. At
        // density 2 with a 60px tip and a 48px status bar this gives 60 + 25 + 54 + 48 = 187px.
        // The context must be an Activity for the status bar lookup.
        val top = tipHeight + DensityUtils.dp(this.context, 12.5F) + DensityUtils.dp(this.context, 27f)//tipHeight 恰好等于 res/layout/b.xml
        params.bottomMargin = top + NovelTextUtils.statusBarHeight(context as Activity)//设置出现位置

        view.visibility = View.VISIBLE
        // In night mode the tip text and leading icon are replaced with their night versions.
        if (readerClient?.getConfig()?.isNightMode == true) {
            view.text = context.getString(R.string.i)
            var drawable = ContextCompat.getDrawable(context, R.drawable.c0)
            drawable?.setBounds(0, 0, DensityUtils.dp(context, 8f), DensityUtils.dp(context, 9f))
            view.setCompoundDrawables(drawable, null, null, null)
        }
        // When hosted by the reader activity, any page slide also fades the tip out.
        if (context is NovelReaderActivity) {
            (context as NovelReaderActivity).addPageSlideListener(object : PageSlideListener {
                override fun onPageSlide() {
                    LogHub.d(TAG, "在封面且页面在滑动，隐藏翻页引导")
                    historyView?.let { fadeOut(it) }
                }
            })
        }
        val animation = AlphaAnimation(0f, 1f)
        animation.duration = 200
        view.startAnimation(animation)

        // After the 200 ms fade-in the tip stays for 3 seconds and then fades out, unless fadeOut
        // has already hidden it.
        postDelayed({
            fadeOut(view)
        }, 3000)
    }

    /**
     * An empty summary is not shown. Otherwise the line limit is computed once on the first global
     * layout, when the card position and this layout's bottom are known. The listener removes
     * itself first so the maxLines change does not trigger it again.
     */
    private fun bindSummary(summary: String) {
        if (TextUtils.isEmpty(summary)) return
        summaryView?.text = summary
        summaryView?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                summaryView?.let {
                    val viewTreeObserver = it.viewTreeObserver
                    viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
                val bookCardLayout = findViewById<ConstraintLayout>(R.id.m)

                // The usable band runs from 40dp below the card's top to 82dp above this layout's
                // bottom.
                val coverTop = bookCardLayout.y + DensityUtils.dp(mContext, 40f)//布局上方预留多少距离
                val textTotalHeight = NovelTextUtils.measureText(
                    context,// context
                    summary,// 文本内容
                    16f,// 省略文本的高度
                    DensityUtils.statusBarHeight(context),// 状态栏高度
                    DensityUtils.dp(context, 6f).toFloat(),//行间距
                    DensityUtils.dp(context, 80f).toFloat()// 底部预留多少距离
                )
                val coverBottom = this@BookCoverLayout.bottom - DensityUtils.dp(mContext, 82f)//布局下方预留多少距离
                if (coverBottom - (coverTop + textTotalHeight) < 0) {//底部空间不够
                    // This simplifies to coverBottom - coverTop, which is the band height.
                    val contentHeight = textTotalHeight + (coverBottom - (coverTop + textTotalHeight))//去掉超出部分后可显示的高度

                    val layout = summaryView?.layout
                    if (layout != null) {
                        // Lines fit as the band height divided by the average line height.
                        // Example: band 600, text 800 over 10 lines gives a line height of 80 and
                        // a limit of 7 lines. A result of 0 or less falls back to 8 lines. When
                        // the text layout is not ready, nothing changes.
                        val lineHeight = textTotalHeight / (1.0f * layout.lineCount)
                        var lines = (contentHeight / lineHeight).toInt()
                        lines = if (lines <= 0) 8 else lines
                        summaryView?.maxLines = lines
                        summaryView?.requestLayout()
                    }
                }
            }
        })
    }

    /**
     * The plain float setTextSize overload uses sp. Font key "l" enlarges the title, summary,
     * author, score and several labels. The history tip and R.id.h keep the same size in both
     * modes.
     */
    private fun applyTextSizes() {
        if (fontSize == "l") {
            titleView?.setTextSize(28f)
            summaryView?.setTextSize(19f)
            authorView?.setTextSize(14f)
            findViewById<TextView>(R.id.S)?.setTextSize(14f)
            scoreView?.setTextSize(22f)
            findViewById<TextView>(R.id.g1)?.setTextSize(14f)
            findViewById<TextView>(R.id.h)?.setTextSize(18f)
            findViewById<BookCoverNumView>(R.id.R0)?.setLargeFont(true)
            findViewById<BookCoverNumView>(R.id.c2)?.setLargeFont(true)
            historyView?.setTextSize(12f)
        } else {
            titleView?.setTextSize(22f)
            summaryView?.setTextSize(16f)
            authorView?.setTextSize(12f)
            findViewById<TextView>(R.id.S)?.setTextSize(12f)
            scoreView?.setTextSize(20f)
            findViewById<TextView>(R.id.g1)?.setTextSize(12f)
            findViewById<TextView>(R.id.h)?.setTextSize(18f)
            findViewById<BookCoverNumView>(R.id.R0)?.setLargeFont(false)
            findViewById<BookCoverNumView>(R.id.c2)?.setLargeFont(false)
            historyView?.setTextSize(12f)
        }
    }

    /**
     * Theme numbers 2 to 5 each have a palette, and any other value uses the default branch. Alpha
     * values are truncated by toInt, so 127.5 becomes 127 (about 50%), 12.75 becomes 12 and 76.5
     * becomes 76. Stars and tags are refreshed last so they follow the same theme.
     */
    private fun applyTheme() {
        when (ThemeManager.getTheme()) {
            2 -> {
                findViewById<ConstraintLayout>(R.id.M1).setBackgroundColor(ContextCompat.getColor(context, R.color.W))
                findViewById<ConstraintLayout>(R.id.c0).setBackgroundColor(ContextCompat.getColor(context, R.color.w))
                findViewById<View>(R.id.F).setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.B), 12.75f.toInt()))
                strokeView?.setStrokeColor(ContextCompat.getColor(context, R.color.R))
                applyNumberColor(ContextCompat.getColor(context, R.color.M))
                applyTextColor(false, ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.M), 127.5f.toInt()))
                findViewById<TextView>(R.id.S).setTextColor(ContextCompat.getColor(context, R.color.K))
                historyView?.background = ContextCompat.getDrawable(context, R.drawable.H)
            }
            3 -> {
                findViewById<ConstraintLayout>(R.id.M1).setBackgroundColor(ContextCompat.getColor(context, R.color.U))
                findViewById<ConstraintLayout>(R.id.c0).setBackgroundColor(ContextCompat.getColor(context, R.color.u))
                findViewById<View>(R.id.F).setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.z), 12.75f.toInt()))
                strokeView?.setStrokeColor(ContextCompat.getColor(context, R.color.P))
                applyNumberColor(ContextCompat.getColor(context, R.color.F))
                applyTextColor(false, ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.F), 127.5f.toInt()))
                findViewById<TextView>(R.id.S).setTextColor(ContextCompat.getColor(context, R.color.I))
                historyView?.background = ContextCompat.getDrawable(context, R.drawable.F)
            }
            4 -> {
                findViewById<ConstraintLayout>(R.id.M1).setBackgroundColor(ContextCompat.getColor(context, R.color.T))
                findViewById<ConstraintLayout>(R.id.c0).setBackgroundColor(ContextCompat.getColor(context, R.color.t))
                findViewById<View>(R.id.F).setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.y), 12.75f.toInt()))
                strokeView?.setStrokeColor(ContextCompat.getColor(context, R.color.O))
                applyNumberColor(ContextCompat.getColor(context, R.color.D))
                applyTextColor(false, ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.D), 127.5f.toInt()))
                findViewById<TextView>(R.id.S).setTextColor(ContextCompat.getColor(context, R.color.H))
                historyView?.background = ContextCompat.getDrawable(context, R.drawable.E)
            }
            5 -> {
                findViewById<ConstraintLayout>(R.id.M1).setBackgroundColor(ContextCompat.getColor(context, R.color.S))
                findViewById<ConstraintLayout>(R.id.c0).setBackgroundColor(ContextCompat.getColor(context, R.color.s))
                findViewById<View>(R.id.F).setBackgroundColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.x), 12.75f.toInt()))
                strokeView?.setStrokeColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.N), 25.5f.toInt()))
                applyNumberColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.C), 153))
                applyTextColor(false, ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.C), 127.5f.toInt()))
                // Theme 5 then raises the author and R.id.Y1 colours to alpha 153 and lowers the
                // count descriptions to 76, replacing values applyTextColor just set.
                authorView?.setTextColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.C), 153))
                findViewById<TextView>(R.id.Y1).setTextColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.C), 153))
                val secondaryColor = ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.C), 76.5f.toInt())
                readCountView?.setSecondaryColor(secondaryColor)
                wordCountView?.setSecondaryColor(secondaryColor)
                findViewById<TextView>(R.id.S).setTextColor(ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.G), 153))
                applyHistoryStyle()
            }
            else -> {
                findViewById<ConstraintLayout>(R.id.M1).setBackgroundColor(ContextCompat.getColor(context, R.color.V))
                findViewById<ConstraintLayout>(R.id.c0).setBackgroundColor(ContextCompat.getColor(context, R.color.v))
                findViewById<View>(R.id.F).setBackgroundColor(ContextCompat.getColor(context, R.color.A))
                strokeView?.setStrokeColor(ContextCompat.getColor(context, R.color.Q))
                applyNumberColor(ContextCompat.getColor(context, R.color.L))
                // Passes isBlack as true so applyTextColor leaves the summary alone; the summary
                // then gets its own colour on the next line.
                applyTextColor(true, ContextCompat.getColor(context, R.color.E))
                summaryView?.setTextColor(ContextCompat.getColor(context, R.color.r))
                findViewById<TextView>(R.id.S).setTextColor(ContextCompat.getColor(context, R.color.J))
                historyView?.background = ContextCompat.getDrawable(context, R.drawable.G)
            }
        }
        starView?.refreshTheme()
        applyTagTheme()
    }

    /**
     * Sets the primary text colour: title, score, the count numbers and two labels.
     */
    private fun applyNumberColor(textColor: Int) {
        titleView?.setTextColor(textColor)
        scoreView?.setTextColor(textColor)
        findViewById<TextView>(R.id.g1).setTextColor(textColor)
        readCountView?.setPrimaryColor(textColor)
        wordCountView?.setPrimaryColor(textColor)
        findViewById<TextView>(R.id.h).setTextColor(textColor)
    }

    inner class ReaderEventListener : Listener<NovelReaderView.ReaderEvent> {
        /**
         * Reapplies the whole theme on every reader event, whatever its type.
         */
        override fun onEvent(t: NovelReaderView.ReaderEvent) {
            LogHub.d(TAG, "onReceive")
            applyTheme()
        }
    }

    /**
     * The reader listener is added only if bind has already set readerClient. A layout bound after
     * it was attached gets no theme events until it is attached again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        receiver?.register("reader_lib_action_page_turn_mode_changed")
        readerClient?.listenerRegistry?.addListener(readerListener)
    }

    /**
     * Unregisters both callbacks so the receiver and registry no longer call back into a detached
     * view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        receiver?.unregister()
        readerClient?.listenerRegistry?.removeListener(readerListener)
    }

    companion object {
        private val TAG = LogHub.tag("BookCoverLayout")
    }
}
