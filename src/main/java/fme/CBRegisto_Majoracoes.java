/*
 * Binds the "Majoracoes" page: a yes/no "sustentab" option and one justification text area.
 * on_update keeps a remaining-character label current, and validar requires an answer and, when it
 * is "S", a non-empty justification no longer than limite.
 */
package fme;

import javax.swing.JTextArea;

class CBRegisto_Majoracoes extends CBRegisto {
	@Override
	public String getPagina() {return "Majoracoes";}
	Frame_Majoracoes PAG;

	/**
	 * Maximum justification length. For example, 120 typed characters show "2880/3000".
	 */
	int limite = 3000;

	CBRegisto_Majoracoes() {
		super();
		tag = "Majoracoes";
		PAG = (Frame_Majoracoes)fmeApp.Paginas.getPage("Majoracoes");	
		if (PAG == null) return;
		initialize();
	}

	void initialize() {
		started = true;
		String[] sn = {"S","N"};
 		CHCampo_Opt opt = new CHCampo_Opt("sustentab",sn,this);
		opt.addComponent(PAG.getJCheckBox_SustentSim());
		opt.addComponent(PAG.getJCheckBox_SustentNao());
		opt.dummy = 	PAG.jCheckBox_SustentClear;
		Campos.add(opt);
		Campos.add(new CHCampo_TextArea("fundamenta",PAG.getJTextArea_Fundamenta(),this));
	}

	void after_open() {
		on_update("fundamenta");
	}

	@Override
	void on_update(String tag) {
		if (tag.equals("fundamenta")) {
			CHCampo chc = getByName("fundamenta");
			if (chc instanceof CHCampo_TextArea) {
				JTextArea jta = ((CHCampo_TextArea)chc).jcomp;				
				int n = jta.getText().length();
				// Uses the live text-area length, so the count can go negative once the text
				// exceeds limite.
				PAG.jLabel_Count.setText((limite-n)+"/"+limite);
			}
		}
	}
	
	@Override
	String on_xml(String tag) { 
		return "";
	}
	
	CHValid_Grp validar(CHValid_Grp err_list) {
		if (err_list == null) err_list = new CHValid_Grp(this,"Majorações"); 
		extract(); 
		if (getByName("sustentab").isEmpty()) {
			err_list.add_msg(
				new CHValid_Msg("sustentab","O investimento enquadra-se na majoração \"sustentabilidade\"? - %o")
			);
		} 
		// The justification rules apply only when the answer is "S". The length check runs only on
		// non-empty text, so an empty text gets just the required message.
		if (getByName("sustentab").v.equals("S")) {
			String erro = "Texto demasiado extenso. Por favor, abrevie até "+limite+" caracteres.";
			if (getByName("fundamenta").isEmpty()) {
				err_list.add_msg(new CHValid_Msg("fundamenta","Fundamentação - %o"));
			}
			if (!getByName("fundamenta").isEmpty())
				if (getByName("fundamenta").v.length()>limite) {
					err_list.add_msg(new CHValid_Msg("fundamenta",erro));
				}
		}
		return err_list; 
	}	 	

}
