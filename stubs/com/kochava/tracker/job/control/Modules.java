// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: Modules.
package com.kochava.tracker.job.control;

public class Modules {
}
