package unnamed;

import java.util.List;

public final class ListBuilder {

    public static List of(
            Object value,
            Object value1,
            Object value2,
            Object value3
    ) {
        return ListFactory.fromArray(new Object[]{
                value, value1, value2, value3
        });
    }
}
