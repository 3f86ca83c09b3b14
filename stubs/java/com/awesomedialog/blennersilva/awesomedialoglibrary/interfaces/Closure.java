// Stand-in for AwesomeDialog (com.awesomedialog.blennersilva.awesomedialoglibrary): the action a
// dialog button runs.
package com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces;

public interface Closure {
    void exec();
}
