/*
 * Draws a vertical text menu on a fixed 240x320 canvas and lets the phone keys move through and
 * pick its entries. addItem appends labels to a fixed array, and keyPressed moves selectedIndex
 * with wrap-around. keyPressed also forwards select and soft-key presses to the listener given to
 * the constructor. paint redraws the background, title bar, visible window of items and soft-key
 * labels. If image loading throws, the images left null are skipped when painting. showNotify
 * tells the midlet whenever the menu becomes visible.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

public final class MenuCanvas extends Canvas
{
	public int screenWidth= 240;
	public int screenHeight=320;
	public int maxItems=20;
	/**
	 * These are derived once at construction from the fixed screen size: listTop = 320/7 = 45,
	 * sideInset = 240/7 = 34 and rowGap = 320/25 = 12.
	 */
	public int listTop=screenHeight/7;
	public int sideInset=screenWidth/7;
	public int rowGap=screenHeight/25;
	CommandListener listener;
	String title;   
	Image back_img,current_img;
	int itemCount = 0;
	int selectedIndex = 0;
	int anchor=Graphics.TOP | Graphics.LEFT;	
	/**
	 * The capacity is fixed at maxItems (20), so callers must add no more than 20 items.
	 */
	MenuItem[] items=new MenuItem[maxItems];
	Command left=null;
	Command right=null;
	MainClass midlet;

	// A single text entry of the menu
	static final class MenuItem {
		public String label;
	}
	

	public final void keyPressed(int keyCode) {
		
		switch (getGameAction(keyCode)) {
		// Java's % keeps the sign of the dividend, so the extra + itemCount and second % wrap
		// upward past the top: from 0 with 5 items, ((−1)%5 + 5)%5 = 4.
		case UP: if (this.itemCount > 0) this.selectedIndex = ((this.selectedIndex - 1) % this.itemCount + this.itemCount) % this.itemCount;
		repaint();
		 break;
		case DOWN: if (this.itemCount > 0) this.selectedIndex = (this.selectedIndex + 1) % this.itemCount;
		repaint();
		 break;
		// Select is reported as List.SELECT_COMMAND, so the listener can handle this canvas like a
		// List.
		case FIRE: this.listener.commandAction(List.SELECT_COMMAND, this); break;
		}
		// -6 and -7 are the left and right soft keys
		switch (keyCode) {
		case -6: if (this.left != null) {
			this.listener.commandAction(this.left, this); } return;
		case -7: if (this.right != null) {
			this.listener.commandAction(this.right, this); }
		default: break; } }
	
	public MenuCanvas(CommandListener theListener,MainClass midlet) {
		super();
		
		this.midlet= midlet;

		this.listener = theListener;
		
		try {
			
			back_img = Image.createImage("/newimages/3.png");
			current_img = Image.createImage("/sc2.png");
			

		} catch (Exception e) {
			

		}

	}

	public final void paint(Graphics g) {

			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,Font.SIZE_LARGE));
			int fontHeight=g.getFont().getHeight();
			g.setColor(0,0,0);
			if (back_img != null) {
				g.drawImage(back_img, 0,0, anchor);
			}
			if(title != null){
				g.setColor(0,100,100);
				g.fillRect(0,0,screenWidth,27);
				g.setColor(255, 255, 255);
				g.drawString(title,(screenWidth-g.getFont().stringWidth(title))/2 + 1,2,0);
			}
			int first = 0;
			int end = 0;
			if (this.itemCount <= 0)
			{
				g.drawString("No Data",(screenWidth - g.getFont().stringWidth("No Data"))/2 + 1,(screenHeight - fontHeight) / 2+1,anchor);
				
			}
			else
			{
				// Scroll the visible window so the selected item stays on screen
				if ((screenWidth - fontHeight) / (this.itemCount * (fontHeight+rowGap)) <= 0)
				{
					first = this.itemCount - (screenWidth - fontHeight) / (fontHeight+rowGap);
					first = first < 0 ? 0 : first;
					first = first > this.selectedIndex ? this.selectedIndex : first;
					end = first + (screenWidth - fontHeight - 5) / (fontHeight+rowGap);
				}
				else
				{
					first = 0;
					end = this.itemCount;
				}
				int row = 0;
				for (int n = first; n < end; n++)
				{
					if (this.selectedIndex == n)
					{
						if (current_img != null)
						{
							// The selected row gets the marker image on both sides, 5 pixels below
							// the text top.
							g.drawImage(current_img, this.sideInset - current_img.getWidth()-3, this.listTop + 5+ row * (fontHeight+rowGap), this.anchor);
							g.drawImage(current_img, screenWidth-current_img.getWidth()-5, this.listTop + 5 + row * (fontHeight+rowGap), this.anchor);
						}
						g.setColor(0,0,0);
					}
					else
						{
							g.setColor(0,100,100);
						}
					g.drawString(this.items[n].label,(screenWidth - g.getFont().stringWidth(this.items[n].label))/2, this.listTop + row * (fontHeight+rowGap), this.anchor);
					row++;
				}
			}
			g.setColor(0, 0, 0);
			if (this.left != null) {
				g.drawString(this.left.getLabel(),0, screenHeight - fontHeight, this.anchor); }
			if (this.right != null) {
				g.drawString(this.right.getLabel(),screenWidth-g.getFont().stringWidth(this.right.getLabel()), screenHeight - fontHeight, this.anchor); }
			

	}

	/**
	 * Only a command already bound to a soft key is cleared; any other argument leaves both keys
	 * as they were.
	 */
	public final void removeCommand(Command command) {
		if (command == this.left) {
			this.left = null;
		}
		else if (command == this.right)
			this.right = null;
	}

	// position 0 is the left soft key, anything else the right one
	public final void setCommand(Command command, int position)
	{
		if (position == 0)
			this.left = command;
		else
			this.right = command;
	}

	/**
	 * The listener passed to the constructor stays in use, and the argument here is ignored.
	 */
	public final void setCommandListener(CommandListener commandListener)
	{
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void addItem(String label, Image image)
	{
		this.items[this.itemCount] = new MenuItem();
		this.items[this.itemCount].label = label;
		this.itemCount += 1;
	}

	public final int getSelectedIndex() {
		return this.selectedIndex;
	}

	/**
	 * The index is stored without range checks, and the boolean has no effect; paint and
	 * keyPressed expect a value from 0 to itemCount − 1.
	 */
	public final void setSelectedIndex(int index, boolean selected) {
		this.selectedIndex = index;
	}
	public final int getItemCount() {
		return this.itemCount;
	}
	public final void showNotify() {
		midlet.onMenuShown(this);
	}
	
	/**
	 * Later entries shift down one slot to close the gap, and an index at or past itemCount
	 * changes nothing.
	 */
	public final void removeItem(int index) {
		if (index < this.itemCount) {
			for (int i =  index; i < this.itemCount - 1; i++) {
				this.items[i] = this.items[i + 1];
			}

			this.itemCount -= 1;
			repaint();
		}
	}
}
