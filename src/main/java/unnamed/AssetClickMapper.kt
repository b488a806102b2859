package unnamed

fun AdAssetList.buildPrimaryButton(
    onAssetIdClick: (Int?) -> Unit
): NativeAdContent.TextData? =
    textAssets[6]?.let {
        NativeAdContent.TextData(
            text = it.text,
            onClick = it.buildAssetClick(onAssetIdClick)
        )
    }

fun AdAssetList.buildSecondaryAction(
    onAssetIdClick: (Int?) -> Unit
): NativeAdContent.CtaData? =
    valueAssets[8]?.let {
        NativeAdContent.CtaData(text = it.text, onClick = { onAssetIdClick(it.assetId) })
    }

fun AdAssetList.buildFirstItem(
    onAssetIdClick: (Int?) -> Unit
): NativeAdContent.IconData? =
    iconAssets[0]?.let {
        NativeAdContent.IconData(uri = it.uri, onClick = it.buildAssetClick(onAssetIdClick))
    }

fun AssetDefinition.buildAssetClick(
    onAssetIdClick: (Int?) -> Unit
): (() -> Unit)? = if (viewData != null) {
    { onAssetIdClick(assetId) }
} else {
    null
}

fun AdAssetList.buildRatingItem(
    onAssetIdClick: (Int?) -> Unit
): NativeAdContent.RatingData? =
    valueAssets[7]?.let {
        NativeAdContent.RatingData(
            rating = it.text.toFloatOrNull() ?: 0f,
            count = 5,
            onClick = it.buildAssetClick(onAssetIdClick)
        )
    }

fun AdAssetList.buildTertiaryButton(
    onAssetIdClick: (Int?) -> Unit
): NativeAdContent.TextData? =
    textAssets[4]?.let {
        NativeAdContent.TextData(
            text = it.text,
            onClick = it.buildAssetClick(onAssetIdClick)
        )
    }

fun AdAssetList.buildQuaternaryItem(
    onAssetIdClick: (Int?) -> Unit
): NativeAdContent.TextData? =
    valueAssets[5]?.let {
        NativeAdContent.TextData(text = it.text, onClick = it.buildAssetClick(onAssetIdClick))
    }

fun privacyClickIfEnabled(enabled: Boolean, onPrivacyClick: () -> Unit): (() -> Unit)? =
    if (enabled) onPrivacyClick else null

fun emptyClickAction(onAssetIdClick: (Int?) -> Unit): (() -> Unit)? = { onAssetIdClick(null) }
