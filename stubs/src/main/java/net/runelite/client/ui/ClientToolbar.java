// Stand-in of the game client's ClientToolbar: the side bar that plug-ins may add buttons to; none here.
package net.runelite.client.ui;

import javax.inject.Singleton;

@Singleton
public class ClientToolbar
{
}
