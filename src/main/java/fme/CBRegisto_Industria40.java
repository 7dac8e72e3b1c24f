/*
 * Binds the controls of the "Industria40" page to named fields and keeps the page consistent as
 * they change. initialize registers a yes/no option, one checkbox field per technology and tourism
 * item, a free-text "other" area for each group and the justification texts. on_update refreshes
 * remaining-character labels and turns each "other" area on or off when the last checkbox of its
 * group changes, and after_open replays those updates once data is loaded. validar extracts the
 * current values first and then applies rules that depend on the yes/no answer.
 */
package fme;

import javax.swing.JTextArea;

class CBRegisto_Industria40 extends CBRegisto {
	@Override
	public String getPagina() {return "Industria40";}

	Frame_Industria40 PAG;

	/**
	 * Character limit for every text area here. The counters show limite minus the current length,
	 * so 1012 characters show "-12/1000"; validar reports text longer than this.
	 */
	int limite = 1000;

	CBRegisto_Industria40() {
		super();
		tag = "Industria40";
		PAG = (Frame_Industria40)fmeApp.Paginas.getPage("Industria40");	
		// If the page is not found, initialize is skipped and no fields are registered.
		if (PAG == null) return;
		initialize();
	}

	void initialize() {
		started = true;
		String[] sn = {"S","N"};
 		// A single yes/no field spread over two checkboxes, stored as "S" or "N".
 		CHCampo_Opt opt = new CHCampo_Opt("industria_40",sn,this);
		opt.addComponent(PAG.getJCheckBox_Industria40Sim());
		opt.addComponent(PAG.getJCheckBox_Industria40Nao());
		opt.dummy = 	PAG.jCheckBox_Industria40Clear;
		Campos.add(opt);
		// Field names are 1-based (tecn_i_1 to tecn_i_n) and each one stores "S" when ticked.
		// on_update and validar treat the last index of each group as the "Outra" option that owns
		// the matching outra_ text area.
		for (int i=0; i<PAG.n_tecn_i; i++)
			Campos.add( new CHCampo_Opt("tecn_i_"+(i+1),"S",this,PAG.jCheckBox_Tecnologia_i[i]) );
		Campos.add( new CHCampo_TextArea("outra_tecn_i", PAG.jTextArea_Outra_i, this) );
		for (int i=0; i<PAG.n_tecn_ii; i++)
			Campos.add( new CHCampo_Opt("tecn_ii_"+(i+1),"S",this,PAG.jCheckBox_Tecnologia_ii[i]) );
		Campos.add( new CHCampo_TextArea("outra_tecn_ii", PAG.jTextArea_Outra_ii, this) );
		for (int i=0; i<PAG.n_tecn_iii; i++)
			Campos.add( new CHCampo_Opt("tecn_iii_"+(i+1),"S",this,PAG.jCheckBox_Tecnologia_iii[i]) );
		Campos.add( new CHCampo_TextArea("outra_tecn_iii", PAG.jTextArea_Outra_iii, this) );
		for (int i=0; i<PAG.n_turismo; i++)
			Campos.add( new CHCampo_Opt("turismo_"+(i+1),"S",this,PAG.jCheckBox_Turismo[i]) );
		Campos.add( new CHCampo_TextArea("outra_turismo", PAG.jTextArea_Turismo_Outra, this) );
		// Only fundamenta_1 to fundamenta_3 are tied to counter labels in on_update and
		// after_open.
		for (int i=0; i<PAG.n_txt; i++)
			Campos.add(new CHCampo_TextArea("fundamenta_"+ (i+1), PAG.jTextArea_Fundamenta[i],this));
	}

	/**
	 * Replays on_update after loading so the counters match the loaded text and the "other" areas
	 * of the three technology groups and of tourism are enabled or disabled to match their last
	 * checkbox.
	 */
	void after_open() {
		on_update("outra_tecn_i");
		on_update("outra_tecn_ii");
		on_update("outra_tecn_iii");
		on_update("outra_turismo");
		on_update("fundamenta_1");
		on_update("fundamenta_2");
		on_update("fundamenta_3");
		on_update("tecn_i_"+PAG.n_tecn_i);
		on_update("tecn_ii_"+PAG.n_tecn_ii);
		on_update("tecn_iii_"+PAG.n_tecn_iii);		
		on_update("turismo_"+PAG.n_turismo);
	}

	@Override
	void on_update(String tag) {
		
		// Counts characters in the Swing text area itself, so the label follows typing. Example:
		// 250 characters gives "750/1000".
		if (tag.startsWith("fundamenta_") || tag.startsWith("outra_")) {
			CHCampo chc = getByName(tag);
			if (chc instanceof CHCampo_TextArea) {
				JTextArea jta = ((CHCampo_TextArea)chc).jcomp;				
				int n = jta.getText().length();
				if (tag.equals("outra_tecn_i")) PAG.jLabel_Count_Outra_i.setText((limite-n)+"/"+limite);				
				if (tag.equals("outra_tecn_ii")) PAG.jLabel_Count_Outra_ii.setText((limite-n)+"/"+limite);
				if (tag.equals("outra_tecn_iii")) PAG.jLabel_Count_Outra_iii.setText((limite-n)+"/"+limite);
				if (tag.equals("outra_turismo")) PAG.jLabel_Count_Turismo_Outra.setText((limite-n)+"/"+limite);
				if (tag.equals("fundamenta_1")) PAG.jLabel_Count[0].setText((limite-n)+"/"+limite);
				if (tag.equals("fundamenta_2")) PAG.jLabel_Count[1].setText((limite-n)+"/"+limite);
				if (tag.equals("fundamenta_3")) PAG.jLabel_Count[2].setText((limite-n)+"/"+limite);
			}
		}
		
		
		// When the group's last ("Outra") checkbox is "S", the text area is made editable with a
		// white background. Otherwise the stored value and the displayed text are both cleared
		// before the area is locked and greyed, so an unticked option keeps no leftover text.
		if (tag.equals("tecn_i_"+(PAG.n_tecn_i))) {
		 
			if (getByName(tag).v.equals("S")) {		  
	
			  PAG.jTextArea_Outra_i.setFocusable(true);
	
			  PAG.jTextArea_Outra_i.setEnabled(true);
	
			  PAG.jTextArea_Outra_i.setEditable(true);
	
			  PAG.jTextArea_Outra_i.setBackground(new java.awt.Color(255, 255, 255));
	
			}
	
			else {
				
			  CBData.Industria40.getByName("outra_tecn_i").setStringValue("");
	
			  PAG.jTextArea_Outra_i.setText("");
	
			  PAG.jTextArea_Outra_i.setFocusable(false);
	
			  PAG.jTextArea_Outra_i.setEnabled(false);
	
			  PAG.jTextArea_Outra_i.setEditable(false);
	
			  PAG.jTextArea_Outra_i.setBackground(new java.awt.Color(238, 238, 238));
	
			}
	
		}
	
		
	
		// Same enable-or-clear handling for the last checkbox of group ii.
		if (tag.equals("tecn_ii_"+(PAG.n_tecn_ii))) {
	
			if (getByName(tag).v.equals("S")) {		  
	
			  PAG.jTextArea_Outra_ii.setFocusable(true);
	
			  PAG.jTextArea_Outra_ii.setEnabled(true);
	
			  PAG.jTextArea_Outra_ii.setEditable(true);
	
			  PAG.jTextArea_Outra_ii.setBackground(new java.awt.Color(255, 255, 255));
	
			}
	
			else {
				
			  CBData.Industria40.getByName("outra_tecn_ii").setStringValue("");
	
			  PAG.jTextArea_Outra_ii.setText("");
	
			  PAG.jTextArea_Outra_ii.setFocusable(false);
	
			  PAG.jTextArea_Outra_ii.setEnabled(false);
	
			  PAG.jTextArea_Outra_ii.setEditable(false);
	
			  PAG.jTextArea_Outra_ii.setBackground(new java.awt.Color(238, 238, 238));
	
			}
	
		}
	
		// Same handling for group iii.
		if (tag.equals("tecn_iii_"+(PAG.n_tecn_iii))) {
	
			if (getByName(tag).v.equals("S")) {		  
	
			  PAG.jTextArea_Outra_iii.setFocusable(true);
	
			  PAG.jTextArea_Outra_iii.setEnabled(true);
	
			  PAG.jTextArea_Outra_iii.setEditable(true);
	
			  PAG.jTextArea_Outra_iii.setBackground(new java.awt.Color(255, 255, 255));
	
			}
	
			else {
				
			  CBData.Industria40.getByName("outra_tecn_iii").setStringValue("");
	
			  PAG.jTextArea_Outra_iii.setText("");
	
			  PAG.jTextArea_Outra_iii.setFocusable(false);
	
			  PAG.jTextArea_Outra_iii.setEnabled(false);
	
			  PAG.jTextArea_Outra_iii.setEditable(false);
	
			  PAG.jTextArea_Outra_iii.setBackground(new java.awt.Color(238, 238, 238));
	
			}
	
		}
	
		// Same handling for the last tourism checkbox and its "other" text.
		if (tag.equals("turismo_"+(PAG.n_turismo))) {
	
			if (getByName(tag).v.equals("S")) {		  
	
			  PAG.jTextArea_Turismo_Outra.setFocusable(true);
	
			  PAG.jTextArea_Turismo_Outra.setEnabled(true);
	
			  PAG.jTextArea_Turismo_Outra.setEditable(true);
	
			  PAG.jTextArea_Turismo_Outra.setBackground(new java.awt.Color(255, 255, 255));
	
			}
	
			else {
				
				CBData.Industria40.getByName("outra_turismo").setStringValue("");
	
			  PAG.jTextArea_Turismo_Outra.setText("");
	
			  PAG.jTextArea_Turismo_Outra.setFocusable(false);
	
			  PAG.jTextArea_Turismo_Outra.setEnabled(false);
	
			  PAG.jTextArea_Turismo_Outra.setEditable(false);
	
			  PAG.jTextArea_Turismo_Outra.setBackground(new java.awt.Color(238, 238, 238));
	
			}
	
		}
	
	}

	@Override
	String on_xml(String tag) { 
		return "";
	}
	
	CHValid_Grp validar(CHValid_Grp err_list) {
		// Starts a new message group when the caller passes none. Otherwise messages are appended
		// to the caller's group, which is then returned.
		if (err_list == null) err_list = new CHValid_Grp(this,"Indústria 4.0"); 
		// Reads the current control values into the fields before any rule is checked.
		extract(); 
		// The else-if order compares v with "S" or "N" only when the answer is not empty.
		if (getByName("industria_40").isEmpty()) {
			err_list.add_msg(
				new CHValid_Msg("industria_40",PAG.jLabel_Industria40Q.getText().replaceAll("<html>","").replaceAll("</html>","") + " - %o")
			);
		} 
		else if (getByName("industria_40").v.equals("S")) {

		 	// Set by a ticked checkbox in any of groups i to iii. Tourism boxes do not count
		 	// toward it.
		 	boolean select=false;
			String erro = "Texto demasiado extenso. Por favor, abrevie até "+limite+" caracteres.";
		 	for (int i=0; i<PAG.n_tecn_i; i++) {
		 		if (getByName("tecn_i_"+(i+1)).v.equals("S")) {
		 			select=true;	
					// Only the last checkbox of the group requires its "other" text: it must be
					// non-empty and at most limite characters long.
					if(PAG.n_tecn_i==i+1) {
						if (getByName("outra_tecn_i").isEmpty()) {
							err_list.add_msg(new CHValid_Msg("outra_tecn_i","i. Outra. Qual? - %o"));
						}
						if (!getByName("outra_tecn_i").isEmpty())
							if (getByName("outra_tecn_i").v.length()>limite) {
								err_list.add_msg(new CHValid_Msg("outra_tecn_i","i. Outra. Qual? - "+erro));
							}
					}
				}
		 	}
			for (int i=0; i<PAG.n_tecn_ii; i++) {
		 		if (getByName("tecn_ii_"+(i+1)).v.equals("S")) {
		 			select=true;
					if(PAG.n_tecn_ii==i+1) {	
						if (getByName("outra_tecn_ii").isEmpty()) {
							err_list.add_msg(new CHValid_Msg("outra_tecn_ii","ii. Outra. Qual? - %o"));
						}
						if (!getByName("outra_tecn_ii").isEmpty())
							if (getByName("outra_tecn_ii").v.length()>limite) {
								err_list.add_msg(new CHValid_Msg("outra_tecn_ii","ii. Outra. Qual? - "+erro));
							}
					}
		 		}
		 	}
			for (int i=0; i<PAG.n_tecn_iii; i++) {
		 		if (getByName("tecn_iii_"+(i+1)).v.equals("S")) {
		 			select=true;	
					if(PAG.n_tecn_iii==i+1) {
						if (getByName("outra_tecn_iii").isEmpty()) {
							err_list.add_msg(new CHValid_Msg("outra_tecn_iii","iii. Outra. Qual? - %o"));
						}
						if (!getByName("outra_tecn_iii").isEmpty())
							if (getByName("outra_tecn_iii").v.length()>limite) {
								err_list.add_msg(new CHValid_Msg("outra_tecn_iii","iii. Outra. Qual? - "+erro));
							}
					}
		 		}
		 	}
			// The "at least one" message is keyed to outra_tecn_iii even though it covers all
			// three groups.
			if(!select)	{
				err_list.add_msg(new CHValid_Msg("outra_tecn_iii","Selecione, pelo menos, um tipo de tipologia contemplado no projeto"));
			}
			// Tourism "Outra" is checked on its own, whether or not any technology box is ticked.
			if (getByName("turismo_"+(PAG.n_turismo)).v.equals("S")) {
				if (getByName("outra_turismo").isEmpty()) {
					err_list.add_msg(new CHValid_Msg("outra_turismo","ix. Outra. Qual? - %o"));
				}
				if (!getByName("outra_turismo").isEmpty())
					if (getByName("outra_turismo").v.length()>limite) {
						err_list.add_msg(new CHValid_Msg("outra_turismo","ix. Outra. Qual? - "+erro));
			}
			}
		} else if (getByName("industria_40").v.equals("N")) {
			// With answer "N", any filled checkbox is an error. The break caps each group at one
			// message, and every message in this branch is keyed to outra_turismo.
			for (int i=0; i<PAG.n_tecn_i; i++) {
				if (!getByName("tecn_i_"+(i+1)).isEmpty()) {
					err_list.add_msg(new CHValid_Msg("outra_turismo","Tipo de Tecnologia - i. Neste Caso Não Preenche"));
					break;
				}
		 	}
			for (int i=0; i<PAG.n_tecn_ii; i++) {
				if (!getByName("tecn_ii_"+(i+1)).isEmpty()) {
					err_list.add_msg(new CHValid_Msg("outra_turismo","Tipo de Tecnologia - ii. Neste Caso Não Preenche"));
					break;
				}
		 	}

			for (int i=0; i<PAG.n_tecn_iii; i++) {
				if (!getByName("tecn_iii_"+(i+1)).isEmpty()) {
					err_list.add_msg(new CHValid_Msg("outra_turismo","Tipo de Tecnologia - iii. Neste Caso Não Preenche"));
					break;
				}
		 	}
			for (int i=0; i<PAG.n_turismo; i++) {
				if (!getByName("turismo_"+(i+1)).isEmpty()) {
					err_list.add_msg(new CHValid_Msg("outra_turismo","Digitalização ou transformação digital do Turismo - Neste Caso Não Preenche"));
					break;
				}
		 	}

			// Justification texts must also be empty when the answer is "N".
			for (int i=0; i<PAG.n_txt; i++) {
				if (!getByName("fundamenta_"+(i+1)).isEmpty()) {
					err_list.add_msg(new CHValid_Msg("outra_turismo","Fundamentação - Neste Caso Não Preenche"));
					break;
				}
		 	}
		}
		return err_list; 
	}	 	

}
