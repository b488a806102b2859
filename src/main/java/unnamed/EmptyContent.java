package unnamed;

import org.jetbrains.annotations.NotNull;

public final class EmptyContent extends RequestContent.NoPayload {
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
    public Long getId() {
        return emptyId;
    }
}
