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
	public int listTop=screenHeight/7;
	public int sideInset=screenWidth/7;
	public int rowGap=screenHeight/25;
	CommandListener listener;
	String str;   
	Image back_img,current_img;
	int mxn_itms = 0;
	int slct_itm = 0;
	int ancr=20;	
	MenuItem[] itn=new MenuItem[maxItems];
	Command left=null;
	Command right=null;
	MainClass m;

	// A single text entry of the menu
	static final class MenuItem {
		public String label;
	}
	

	public final void keyPressed(int keyCode) {
		
		switch (getGameAction(keyCode)) {
		case UP: if (this.mxn_itms > 0) this.slct_itm = (((this.slct_itm - 1) % this.mxn_itms + this.mxn_itms) % this.mxn_itms);
		repaint();
		 break;
		case DOWN: if (this.mxn_itms > 0) this.slct_itm = ((this.slct_itm + 1) % this.mxn_itms);
		repaint();
		 break;
		case 8: this.listener.commandAction(List.SELECT_COMMAND, this); break;
		}
		// -6 and -7 are the left and right soft keys
		switch (keyCode) {
		case -6: if (this.left != null) {
			this.listener.commandAction(this.left, this); } return;
		case -7: if (this.right != null) {
			this.listener.commandAction(this.right, this); }
		default: break; } }
	
	public MenuCanvas(CommandListener theListener,MainClass msc) {
		super();
		
		m= msc;

		this.listener = theListener;
		
		str = this.str;   

		try {
			
			back_img = Image.createImage("/newimages/3.png");
			current_img = Image.createImage("/sc2.png");
			

		} catch (Exception e) {
			

		}

	}

	public final void paint(Graphics g) {

			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,Font.SIZE_LARGE));
			int font_hight=g.getFont().getHeight();
			g.setColor(0,0,0);
			if (back_img != null) {
				g.drawImage(back_img, 0,0, ancr);
			}
			if(str != null){
				g.setColor(0,100,100);
				g.fillRect(0,0,screenWidth,27);
				g.setColor(255, 255, 255);
				g.drawString(str,(screenWidth-g.getFont().stringWidth(str))/2 + 1,2,0);
			}
			int j = 0;
			int k = 0;
			if (this.mxn_itms <= 0)
			{
				g.drawString("No Data",(screenWidth - g.getFont().stringWidth("No Data"))/2 + 1,(screenHeight - font_hight) / 2+1,ancr);
				
			}
			else
			{
				// Scroll the visible window so the selected item stays on screen
				if ((screenWidth - font_hight) / (this.mxn_itms * (font_hight+rowGap)) <= 0)
				{
					j = this.mxn_itms - (screenWidth - font_hight) / (font_hight+rowGap);
					j = j < 0 ? 0 : j;
					j = j > this.slct_itm ? this.slct_itm : j;
					k = j + (screenWidth - font_hight - 5) / (font_hight+rowGap);
				}
				else
				{
					j = 0;
					k = this.mxn_itms;
				}
				int m = 0;
				for (int n = j; n < k; n++)
				{
					if (this.slct_itm == n)
					{
						if (current_img != null)
						{
							g.drawImage(current_img, this.sideInset - current_img.getWidth()-3, this.listTop + 5+ m * (font_hight+rowGap), this.ancr);
							g.drawImage(current_img, screenWidth-current_img.getWidth()-5, this.listTop + 5 + m * (font_hight+rowGap), this.ancr);
						}
						g.setColor(0,0,0);
					}
					else
						{
							g.setColor(0,100,100);
						}
					g.drawString(this.itn[n].label,(screenWidth - g.getFont().stringWidth(this.itn[n].label))/2, this.listTop + m * (font_hight+rowGap), this.ancr);
					m++;
				}
			}
			g.setColor(0, 0, 0);
			if (this.left != null) {
				g.drawString(this.left.getLabel(),0, screenHeight - font_hight, this.ancr); }
			if (this.right != null) {
				g.drawString(this.right.getLabel(),screenWidth-g.getFont().stringWidth(this.right.getLabel()), screenHeight - font_hight, this.ancr); }
			

	}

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

	public final void setCommandListener(CommandListener commandListener)
	{
	}

	public final void setTitle(String title) {
		this.str = title;
	}

	public final void addItem(String label, Image image)
	{
		this.itn[this.mxn_itms] = new MenuItem();
		this.itn[this.mxn_itms].label = label;
		this.mxn_itms += 1;
	}

	public final int getSelectedIndex() {
		return this.slct_itm;
	}

	public final void setSelectedIndex(int index, boolean selected) {
		this.slct_itm = index;
	}
	public final int getItemCount() {
		return this.mxn_itms;
	}
	public final void showNotify() {
		m.onMenuShown(this);
	}
	
	public final void removeItem(int index) {
		if (index < this.mxn_itms) {
			for (int i =  index; i < this.mxn_itms - 1; i++) {
				this.itn[i] =  this.itn[(i + 1)];
			}

			this.mxn_itms -= 1;
			repaint();
		}
	}
}
