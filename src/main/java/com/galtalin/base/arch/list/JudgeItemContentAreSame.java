/*
 * Lets ListHelper's callback match items by getKey() instead of equals.
 */
package com.galtalin.base.arch.list;

/**
 * A list item with a key that names it across list updates (read as getKey() or .key).
 */
public interface JudgeItemContentAreSame {
    Object getKey();
}
