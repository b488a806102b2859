/*
 * Carries the parameters of an ad unit request: width, height, format, placement, sizing and
 * targeting, with the block id handed to BaseRequest. The shorter constructor chains into the full
 * one and supplies a sizing resolved from format and placement, so both paths store the same set
 * of fields and compute the placements array. No method here changes a field after construction;
 * the getters only read.
 */
package unnamed;

public class AdUnitRequest extends BaseRequest {

    private int width;
    private int height;
    private Sizing sizing;
    private RequestFormat format;
    private Placement placement;
    private Placement[] placements;
    private Permutation targeting;

    public AdUnitRequest(int width,
                         int height,
                         RequestFormat format,
                         Placement placement,
                         Sizing sizing,
                         Permutation targeting,
                         String blockId) {
        super(true, blockId);
        this.width = width;
        this.height = height;
        this.format = format;
        this.placement = placement;
        this.sizing = sizing;
        this.targeting = targeting;
        // The placements array is computed once here by MatrixInverter from the format and
        // placement just stored, and nothing later recomputes it.
        this.placements = new MatrixInverter(format, placement).getInverse();
    }

    /**
     * Same as the full constructor, with the sizing derived from format and placement.
     */
    public AdUnitRequest(int width,
                         int height,
                         RequestFormat format,
                         Placement placement,
                         Permutation targeting,
                         String blockId) {
        // SizingDefaults.resolve is evaluated before delegation, so the sizing always comes from
        // the same format and placement that the full constructor stores.
        this(width, height, format, placement, SizingDefaults.resolve(format, placement),
                targeting, blockId);
    }

    public int getHeight() {
        return height;
    }

    public Sizing getSizing() {
        return sizing;
    }

    public int getWidth() {
        return width;
    }

    public Placement getPlacement() {
        return placement;
    }

    public RequestFormat getFormat() {
        return format;
    }

    public Permutation getTargeting() {
        return targeting;
    }

}
