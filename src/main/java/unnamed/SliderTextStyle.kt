package unnamed

import android.graphics.Typeface

import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * @property fontSize 字体大小，单位Px
 * @property fontWeight 字体的粗体
 * @property offsetX 字体的偏移量，X轴方向 单位Px
 * @property offsetY 字体的偏移量，Y轴方向 单位Px
 * @property textColor 字体的颜色
 */
data class SliderTextStyle(
    @Px val fontSize: Float,
    val fontWeight: Typeface,
    @Px val offsetX: Float,
    @Px val offsetY: Float,
    @ColorInt val textColor: Int
)
