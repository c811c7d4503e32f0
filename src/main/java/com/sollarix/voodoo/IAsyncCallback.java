/*
 * Two callbacks with no arguments or results, so implementers carry data in their own fields.
 */
package com.sollarix.voodoo;

public interface IAsyncCallback {
    void workToDo();
    void onComplete(); 
}
