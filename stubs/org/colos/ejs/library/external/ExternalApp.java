// Plain stand-in for the simulation library's external application: none can be connected here.
package org.colos.ejs.library.external;

public interface ExternalApp {
}
