/*
 * Stand-in for Luban's CompressionPredicate (top.zibin:Luban, not served by any registry this
 * build reaches): decides per input path whether it is compressed at all.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    /** True to compress the file at path, false to hand it back unchanged. */
    boolean apply(String path);
}
