/*
 * Header builder whose build wraps the map of its MutableHeaders2 base in a new Parameters2.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class TypedBuilder extends MutableHeaders2 implements ParametersBuilder {

    public TypedBuilder(int i) {
        super(true, i);
    }

    @Override
    @NotNull
    public ValueListener build() {
        return new Parameters2(this.getMap());
    }
}
