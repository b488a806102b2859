/*
 * Provides firstNonNull and a builder for text of the form Name{a=1, b}. ToStringHelper keeps its
 * entries in a singly linked list with an empty sentinel head and a tail pointer. Each add appends
 * at the tail, so the output follows call order. toString walks from head.next and applies the
 * omit flags to plain Holder nodes only.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

public final class ObjectHelper {
    public static <T> T firstNonNull(T first, T second) {
        if (first != null) {
            return first;
        }
        // A non-null first is returned even when second is null; if both are null, requireNonNull
        // throws NullPointerException with this message.
        Objects.requireNonNull(second, "Both parameters are null");
        return second;
    }

    public static ToStringHelper toStringHelper(Object object) {
        // getSimpleName drops the package, and for an anonymous class it is empty.
        return new ToStringHelper(object.getClass().getSimpleName());
    }

    public static final class ToStringHelper {
        private final String className;
        private boolean omitEmptyValues;
        private boolean omitNullValues;
        /**
         * Sentinel with no name or value: real entries start at head.next, so appending the first
         * entry needs no special case.
         */
        private final Holder head = new Holder();
        /**
         * Starts at head and is moved to each appended node, so tail is the last node and each
         * append takes constant time.
         */
        private Holder tail = this.head;

        /**
         * Called only for non-null values, because getClass below needs one. Any type not listed
         * here counts as non-empty.
         */
        private static boolean isEmptyValue(Object value) {
            if (value instanceof CharSequence) {
                return ((CharSequence) value).length() == 0;
            }
            if (value instanceof Collection) {
                return ((Collection) value).isEmpty();
            }
            if (value instanceof Map) {
                return ((Map) value).isEmpty();
            }
            if (value instanceof Optional) {
                return !((Optional) value).isPresent();
            }
            // Array.getLength also handles primitive arrays, which cannot be cast to Object[].
            if (value.getClass().isArray()) {
                return Array.getLength(value) == 0;
            }
            return false;
        }

        private static class Holder {
            Holder next;
            String name;
            Object value;
        }

        /** Holder whose value is always printed, even when empty or null values are omitted. */
        private static final class SpecialHolder extends Holder {
            private SpecialHolder() {
                super();
            }
        }

        private ToStringHelper(String className) {
            this.omitNullValues = false;
            this.omitEmptyValues = false;
            this.className = Checks.requireNonNull(className);
        }

        public ToStringHelper add(String name, Object value) {
            return addHolder(name, value);
        }

        public ToStringHelper addValue(Object value) {
            return addUnnamedValue(value);
        }

        private ToStringHelper addHolder(String name, Object value) {
            Holder holder = newHolder();
            holder.value = value;
            holder.name = Checks.requireNonNull(name);
            return this;
        }

        public ToStringHelper addInt(String name, int value) {
            // The int is stored as text in a SpecialHolder, which toString never skips.
            return addNamedSpecialHolder(name, String.valueOf(value));
        }

        private ToStringHelper addUnnamedValue(Object value) {
            // The name stays null, so toString prints this value without a name= prefix.
            newHolder().value = value;
            return this;
        }

        private SpecialHolder addSpecialHolder() {
            SpecialHolder specialHolder = new SpecialHolder();
            this.tail.next = specialHolder;
            this.tail = specialHolder;
            return specialHolder;
        }

        private Holder newHolder() {
            Holder holder = new Holder();
            this.tail.next = holder;
            this.tail = holder;
            return holder;
        }

        private ToStringHelper addNamedSpecialHolder(String name, Object value) {
            SpecialHolder specialHolder = addSpecialHolder();
            specialHolder.value = value;
            specialHolder.name = Checks.requireNonNull(name);
            return this;
        }

        @Override
        public String toString() {
            // The flags are copied once, so every node in the loop is judged by the same setting.
            boolean omitNullValuesSnapshot = this.omitNullValues;
            boolean omitEmptyValuesSnapshot = this.omitEmptyValues;
            // 32 is only the initial capacity; the builder grows as needed.
            StringBuilder builder = new StringBuilder(32).append(this.className).append('{');
            // Empty before the first printed entry and ", " afterwards, so skipped entries leave
            // no stray separators.
            String separator = "";
            for (Holder current = this.head.next; current != null; current = current.next) {
                Object value = current.value;
                // SpecialHolder nodes bypass both omit checks.
                if (!(current instanceof SpecialHolder)) {
                    if (value == null) {
                        if (omitNullValuesSnapshot) {
                            continue;
                        }
                    } else if (omitEmptyValuesSnapshot && isEmptyValue(value)) {
                        continue;
                    }
                }
                builder.append(separator);
                separator = ", ";
                if (current.name != null) {
                    builder.append(current.name).append('=');
                }
                if (value == null || !value.getClass().isArray()) {
                    // A null value is appended as the text "null".
                    builder.append(value);
                } else {
                    // Wrapping the array in a one-element Object[] lets deepToString format
                    // primitive and nested arrays alike. The result gains one extra pair of outer
                    // brackets, which the range 1 to length - 1 strips. For example, int[]{1, 2}
                    // gives "[[1, 2]]", and "[1, 2]" is appended.
                    String arrayString = Arrays.deepToString(new Object[] { value });
                    builder.append(arrayString, 1, arrayString.length() - 1);
                }
            }
            // Example: add("a", 1) then addValue(null) on a Foo gives "Foo{a=1, null}".
            return builder.append('}').toString();
        }
    }
}
