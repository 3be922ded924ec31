// Stand-in for libGDX's shrunk Timer (com.badlogic.gdx.utils.ae, Task = ae.a): the Timer stand-in
// under this name; ae.b(task, delay) is the static schedule.
package com.badlogic.gdx.utils;

public class ae extends Timer {
    public abstract static class a extends Task {
    }
}
