package unnamed

/**
 * Returns the icon data built from asset 1 of this list, or null if the list has no such asset.
 */
internal fun AdAssetList.toAssetCard(
    onAssetIdClick: (Int?) -> Unit
): NativeAdContent.IconData? {
    // A null entry gives null. An entry of another type throws ClassCastException.
    val viewData = assets[1] as AssetDefinition.AssetViewData?
    return viewData?.let {
        NativeAdContent.IconData(
            uri = it.uri,
            onClick = viewData.buildAssetClick(onAssetIdClick)
        )
    }
}
