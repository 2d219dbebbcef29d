/*
 * Defines three public int constants with consecutive values, each one above the previous.
 */
package app.resources;

public final class ResourceIds {
    public static final int firstResourceId = 2131427461;
    public static final int secondResourceId = 2131427462;
    public static final int thirdResourceId = 2131427463;
}
