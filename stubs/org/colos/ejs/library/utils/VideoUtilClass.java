// Plain stand-in for the simulation library's video capture: nothing calls it.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
