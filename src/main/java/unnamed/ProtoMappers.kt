/*
 * Converts screen size, click size, click position and button type from click-event data into
 * AdProto messages and enums. Each message function makes a new builder, copies two values across
 * unchanged and casts the built result to the expected message type.
 */
package unnamed

import unnamed.AdProto.ButtonProto.ButtonType
import unnamed.AdProto.OffsetProto
import unnamed.AdProto.SizeProto
import unnamed.CustomUserEventBuilderService.ClickEvents.ButtonInfo.ClickButtonType
import unnamed.CustomUserEventBuilderService.ClickEvents.ClickPosition
import unnamed.CustomUserEventBuilderService.ClickEvents.SizeInfo

/**
 * Build SizeProto from the screen size in dp
 */
fun ScreenInfo.toScreenSizeProto(): SizeProto {
    // The width and height are copied in dp as they stand, with no scaling.
    val builder = SizeProto.newBuilder()
    builder.setWidth(screenWidthDp)
    builder.setHeight(screenHeightDp)
    return builder.build() as SizeProto
}

/**
 * Build SizeProto from SizeDp
 */
fun SizeInfo.toSizeDpProto(): SizeProto {
    val builder = SizeProto.newBuilder()
    builder.setWidth(widthDp)
    builder.setHeight(heightDp)
    return builder.build() as SizeProto
}

/**
 * Build OffsetProto from Offset
 */
fun ClickPosition.toOffsetProto(): OffsetProto {
    val builder = OffsetProto.newBuilder()
    // The click's x and y are stored as the top-left offset.
    builder.setTopLeftX(x)
    builder.setTopLeftY(y)
    return builder.build() as OffsetProto
}

/**
 * Map the UI-level button type to the protobuf enum.
 */
fun ClickButtonType.toControlTypeProto(): ButtonType = when (this) {
    // Without an else branch, every ClickButtonType constant must be listed here before the code
    // compiles.
    ClickButtonType.NONE -> ButtonType.NONE
    ClickButtonType.CLOSE -> ButtonType.CLOSE
    ClickButtonType.SKIP -> ButtonType.SKIP
    // SKIP_DEC is the only case whose name changes, becoming DEC_SKIP.
    ClickButtonType.SKIP_DEC -> ButtonType.DEC_SKIP
    ClickButtonType.MUTE -> ButtonType.MUTE
    ClickButtonType.UNMUTE -> ButtonType.UNMUTE
    ClickButtonType.CTA -> ButtonType.CTA
    ClickButtonType.REPLAY -> ButtonType.REPLAY
    ClickButtonType.AD_BADGE -> ButtonType.AD_BADGE

}
