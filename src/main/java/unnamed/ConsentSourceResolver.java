package unnamed;

import androidx.annotation.NonNull;

/**
 * Interface for resolving consent source to standardized enum.
 */
public interface ConsentSourceResolver {
    
    enum ConsentSource {
        NONE(0),
        SDK(1),
        GLOBAL(2),
        COMBINED(3);
        
        private final int value;
        
        ConsentSource(int value) {
            this.value = value;
        }
        
        public int getValue() {
            return value;
        }
    }
    
    /**
     * Resolves consent source string to corresponding enum value.
     * @param consentSourceString The raw consent source string
     * @return ConsentSource enum value
     */
    @NonNull
    ConsentSource resolveSource(@NonNull String consentSourceString);
}
