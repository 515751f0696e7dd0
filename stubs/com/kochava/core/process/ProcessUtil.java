// Stand-in for a part of the Kochava SDK that the in-tree tracker code names and the tree lacks: ProcessUtil.
package com.kochava.core.process;

public class ProcessUtil {
}
