/*
 * Builds child ViewReuseItems from a view item's div content. Leaf kinds yield none,
 * container-like kinds list their children through DivTraversal, and a reference resolves through
 * DivFinder to at most one child. Each child gets its position among siblings and its parent's
 * lastExistingParent.
 */
package unnamed

import com.yandex.div.core.view2.reuse.eDa

internal class ViewReuseItem(
  item: ViewItem,
  childIndex: Int,
  var lastExistingParent: eDa?,
) : ViewItemBase<ViewReuseItem>(item, childIndex) {
  /**
   * Not cached: each read rebuilds the list, so a changed lastExistingParent reaches only children
   * built afterwards.
   */
  val children: List<ViewReuseItem>
    get() {
      val resolver = item.resolver
      return when (val divItem = item.div) {
        is DivItem.Text -> emptyList()
        is DivItem.Image -> emptyList()
        is DivItem.GifImage -> emptyList()
        is DivItem.Separator -> emptyList()
        is DivItem.Indicator -> emptyList()
        is DivItem.Slider -> emptyList()
        is DivItem.Input -> emptyList()
        is DivItem.Select -> emptyList()
        is DivItem.Video -> emptyList()
        is DivItem.Container -> createChildItems(
          DivTraversal.containerChildren(divItem.value, resolver)
        )

        is DivItem.Gallery -> createChildItems(
          DivTraversal.galleryChildren(DivTraversal.galleryItems(divItem.value), resolver)
        )

        is DivItem.Pager -> createChildItems(
          DivTraversal.pagerChildren(divItem.value, resolver)
        )

        is DivItem.Tabs -> createChildItems(
          DivTraversal.tabsChildren(divItem.value, resolver)
        )

        is DivItem.State -> createChildItems(
          DivTraversal.stateChildren(divItem.value, resolver)
        )

        is DivItem.Custom -> createChildItems(
          DivTraversal.customChildren(divItem.value, resolver)
        )

        is DivItem.Reference -> {
          val result = DivFinder.find(divItem.value, resolver)

          when {
            // A null result, or one without an item, gives no children rather than an error.
            result != null && result.item != null -> createChildItems(
              listOf(
                DivTraversal.toViewItem(result.item!!, resolver)
              )
            )

            else -> emptyList()
          }
        }
      }
    }

  /**
   * Indices start at zero on each call, so the third listed child gets childIndex 2.
   */
  private fun createChildItems(items: List<ViewItem>): List<ViewReuseItem> {
    return items
      .mapIndexed { childIndex, childItem ->
        ViewReuseItem(childItem, childIndex, lastExistingParent)
      }
  }
}
