package unnamed

/**
 * 页面指示器样式
 */
enum class PageIndicatorStyle {
    /**
     * Indicator scales to show the current page.
     */
    SCALE,  // 缩放效果
    /**
     * Worm-like stretching effect.
     */
    WORM,   // 蠕虫效果
    SLIDER  // 滑块效果
}
