package unnamed;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface FileEventListener {

    void onFileReady(@NotNull File file, @NotNull TransferState.Progress data);

    void onStateChanged(@NotNull TransferState.Failed state);

    void onError(@NotNull TransferState.Completed error);

    @NotNull
    TransferState currentStatus();
}
