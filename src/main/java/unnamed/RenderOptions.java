package unnamed;

import com.caverock.androidsvg.CSSParser;
import com.caverock.androidsvg.PreserveAspectRatio;
import com.caverock.androidsvg.SVG;

/**
 * Options that control how an SVG document is rendered.
 * <p>
 * Every option is unset by default, and the setters can be chained.
 */
public class RenderOptions {

    /**
     * Each option is null until its setter runs, and null is what the has* checks treat as unset.
     * The fields are public, so assigning null directly also clears an option.
     */
    public CSSParser.Oojxhbf   stylesheet  = null;
    public PreserveAspectRatio aspectRatio = null;
    public String              viewId      = null;
    public SVG.u3007Ooojxhbf   clipRect    = null;
    public String              id          = null;
    public SVG.u3007Ooojxhbf   viewBox     = null;


    // Creation

    public RenderOptions() {
    }


    /**
     * Creates a new RenderOptions object with no options set.
     *
     * @return a new RenderOptions object.
     */
    public static RenderOptions create()
    {
        // Same as the no-argument constructor, and usable as the head of a setter chain.
        return new RenderOptions();
    }


    /**
     * Sets the id of the element to be rendered.
     *
     * @param id The id of the SVG element that should be rendered.
     * @return the same RenderOptions object you called the method on (to allow chaining).
     */
    public RenderOptions setId(String id) {
        this.id = id;
        return this;
    }


    /**
     * Test to see if an element id has been set.
     *
     * @return true if an element id has been set.
     */
    public boolean hasId() {
        // Only null counts as unset, so any non-null id is reported as set.
        return this.id != null;
    }


    /**
     * Sets the view box.
     *
     * @param minX the x-coord of the top-left corner.
     * @param minY the y-coord of the top-left corner.
     * @param width the width of the area.
     * @param height the height of the area.
     * @return the same RenderOptions object you called the method on (to allow chaining).
     */
    public RenderOptions setViewBox(float minX, float minY, float width, float height) {
        // Each call builds a new rectangle that replaces the earlier one. The four values are
        // stored exactly as passed.
        this.viewBox = new SVG.u3007Ooojxhbf(minX, minY, width, height);
        return this;
    }


    /**
     * Sets the clip rectangle.
     *
     * @param minX the x-coord of the top-left corner.
     * @param minY the y-coord of the top-left corner.
     * @param width the width of the area.
     * @param height the height of the area.
     * @return the same RenderOptions object you called the method on (to allow chaining).
     */
    public RenderOptions setClipRect(float minX, float minY, float width, float height) {
        // Replaces any earlier clip rectangle with a new one built from the four values as passed.
        this.clipRect = new SVG.u3007Ooojxhbf(minX, minY, width, height);
        return this;
    }


    /**
     * Sets the id of the &lt;view&gt; element to use.
     *
     * @param viewId The id of the &lt;view&gt; element to use.
     * @return the same RenderOptions object you called the method on (to allow chaining).
     */
    public RenderOptions setViewId(String viewId) {
        this.viewId = viewId;
        return this;
    }


    /**
     * Test to see if a stylesheet with at least one rule has been set.
     *
     * @return true if a non-empty stylesheet has been set.
     */
    public boolean hasStyleRules() {
        // A stylesheet that is set still counts as having no rules when Oo0jxhbf() returns zero or
        // less.
        return stylesheet != null && stylesheet.Oo0jxhbf() > 0;
    }


    /**
     * Test to see if a clipping rectangle has been set.
     *
     * @return true if a clipping rectangle has been set.
     */
    public boolean hasClipRect() {
        return clipRect != null;
    }


    /**
     * Parses the given CSS and uses it as the stylesheet for rendering.
     *
     * @param stylesheetContent The stylesheet to use with the SVG.
     * @return the same RenderOptions object you called the method on (to allow chaining).
     */
    public RenderOptions setStylesheet(String stylesheetContent)
    {
        // The CSS is parsed here rather than at render time. Each call replaces the earlier
        // stylesheet instead of adding to it.
        this.stylesheet = new CSSParser(CSSParser.Source.RenderOptions).〇o0〇o0jxhbf(stylesheetContent);
        return this;
    }


    /**
     * Test to see if an aspect ratio has been set.
     *
     * @return true if an aspect ratio has been set.
     */
    public boolean hasAspectRatio()
    {
        return aspectRatio != null;
    }


    /**
     * Test to see if a view id has been set.
     *
     * @return true if a view id has been set.
     */
    public boolean hasViewId()
    {
        return viewId != null;
    }


    /**
     * Test to see if a view box has been set.
     *
     * @return true if a view box has been set.
     */
    public boolean hasViewBox()
    {
        return viewBox != null;
    }


    /**
     * Sets how graphics are scaled and aligned to fit the viewport.
     *
     * @param aspectRatio a PreserveAspectRatio object detailing the desired behaviour for scaling.
     * @return the same RenderOptions object you called the method on (to allow chaining).
     */
    public RenderOptions setAspectRatio(PreserveAspectRatio aspectRatio)
    {
        this.aspectRatio = aspectRatio;
        return this;
    }


    // Copy ctor
    public RenderOptions(RenderOptions from) {
        // A null source leaves every option unset instead of throwing.
        if (from == null)
            return;

        // Only references are copied, so the copy shares its stylesheet, aspect ratio and
        // rectangle objects with the source. Changing one of those objects is seen through both.
        stylesheet   = from.stylesheet;
        aspectRatio  = from.aspectRatio;
        viewId       = from.viewId;
        clipRect     = from.clipRect;
        id           = from.id;
        viewBox      = from.viewBox;
    }
}
