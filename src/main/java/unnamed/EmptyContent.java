/*
 * Stateless ktor NoContent body used as a singleton, reporting the name EmptyContent from toString
 * and a content length of zero.
 */
package unnamed;

import io.ktor.http.content.OutgoingContent;

import org.jetbrains.annotations.NotNull;

public final class EmptyContent extends OutgoingContent.NoContent {
    @NotNull
    public static final EmptyContent INSTANCE = new EmptyContent();

    private static final long emptyId = 0;

    private EmptyContent() {
    }

    @Override
    @NotNull
    public String toString() {
        return "EmptyContent";
    }

    @Override
    @NotNull
    public Long getContentLength() {
        // The long constant zero is autoboxed to the Long that the overridden method returns.
        return emptyId;
    }
}
